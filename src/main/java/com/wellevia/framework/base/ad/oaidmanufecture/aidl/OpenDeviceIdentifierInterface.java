package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenDeviceIdentifierInterface extends IInterface {
    boolean isOaidAvailable();

    String getOaid();

    final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierInterface {

        public IBinder remote;

        public OpenDeviceIdentifierProxy(IBinder remote) {
            this.remote = remote;
        }

        /**
         * Transaction 1 with this token; a reply int of 0 counts as available, and any failure
         * gives false.
         */
        @Override
        public boolean isOaidAvailable() {
            boolean isAvailable = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                remote.transact(1, data, reply, 0);
                reply.readException();
                isAvailable = reply.readInt() == 0;
            } catch (Throwable e) {
            }

            data.recycle();
            reply.recycle();
            return isAvailable;
        }

        @Override
        public String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid = null;
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // Uses the same transaction code 1 as isOaidAvailable; the reply is read as a
                // string instead.
                remote.transact(1, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            data.recycle();
            reply.recycle();

            return oaid;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
