/*
 * Client proxy for a supplementary device id service with one call, getSupplementaryDid. It sends
 * transaction 3 carrying only the descriptor token and reads the id string after the exception
 * status. Any throwable leaves null, and both parcels are recycled after the try in either case.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SupplementaryDidInterface extends IInterface {
    final class SupplementaryDidProxy implements SupplementaryDidInterface {
        public IBinder remote;

        public SupplementaryDidProxy(IBinder binder) {
            this.remote = binder;
        }

        @Override
        public String getSupplementaryDid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String asusId = null;
            try {
                data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                this.remote.transact(3, data, reply, 0);
                reply.readException();
                asusId = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            data.recycle();
            reply.recycle();
            return asusId;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }

    String getSupplementaryDid();
}
