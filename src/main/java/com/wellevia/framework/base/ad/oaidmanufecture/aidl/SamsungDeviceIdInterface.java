/*
 * Binder glue for a device id service with one call, getOaid, identified by the DESCRIPTOR
 * constant. The stub attaches itself under that descriptor when it is built, so asInterface on its
 * own binder finds it locally. Other binders are wrapped in SamsungDeviceIdProxy, which sends
 * transaction 1 with just the token and reads back the id string, or null on failure.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SamsungDeviceIdInterface extends IInterface {
    String getOaid();

    abstract class SamsungDeviceIdStub extends Binder implements SamsungDeviceIdInterface {
        private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public SamsungDeviceIdStub() {
            // Registers this object so that queryLocalInterface with the same descriptor returns
            // it within the process, which is what asInterface checks first.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local interface comes back when one exists; a binder from another process is
         * wrapped in a proxy.
         */
        public SamsungDeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn instanceof SamsungDeviceIdInterface) {
                return (SamsungDeviceIdInterface) iIn;
            } else {
                return new SamsungDeviceIdProxy(obj);
            }
        }
    }

    class SamsungDeviceIdProxy implements SamsungDeviceIdInterface {
        public IBinder remote;

        public SamsungDeviceIdProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id = null;
            try {
                // Reuses the stub's private DESCRIPTOR, which is reachable here because both
                // classes are nested in the same interface.
                data.writeInterfaceToken(SamsungDeviceIdStub.DESCRIPTOR);
                remote.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Recycled after the try, so the parcels are released whether the transaction
            // succeeded or threw.
            reply.recycle();
            data.recycle();
            return id;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
