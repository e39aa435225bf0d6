/*
 * Client proxy for an open device identifier service whose descriptor string is written as the
 * token. Both methods send transaction 1 with only the token and read one string after the
 * exception status. getOaid returns that string, or null on failure, and isOaidAvailable reports
 * whether it is non-empty. A check followed by getOaid therefore makes two remote calls.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public interface OpenDeviceIdentifierInterface extends IInterface {
    boolean isOaidAvailable();

    String getOaid();

    final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierInterface {

        /**
         * The binder both transactions go through; asBinder also returns it.
         */
        public IBinder remote;

        public OpenDeviceIdentifierProxy(IBinder remote) {
            this.remote = remote;
        }

        /**
         * Transaction 1 (getOaid) with this token; a non-empty id in the reply counts as available,
         * and any failure gives false.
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
                isAvailable = !TextUtils.isEmpty(reply.readString());
            } catch (Throwable e) {
            }

            // Recycled after the try, so the parcels are released on both the success and the
            // failure path.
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
                // The same transaction code 1 as isOaidAvailable, which checks this string.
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
