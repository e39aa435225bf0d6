/*
 * Client proxy for an identifier service whose descriptor string is written ahead of each call.
 * MsaIdProxy sends transactions 6, 2 and 3 for release, isSupported and getOaid, each carrying
 * only the token, while isLimited answers locally. Failures are swallowed: release just returns,
 * isSupported gives false and getOaid gives null. MsaIdStub holds only the proxy; it defines no
 * asInterface or onTransact.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface MsaIdInterface extends IInterface {
    void release();
    boolean isSupported();
    boolean isLimited();
    String getOaid();

    abstract class MsaIdStub extends Binder implements MsaIdInterface {
        public static class MsaIdProxy implements MsaIdInterface {
            public IBinder remote;

            public MsaIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void release() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } catch (Throwable e) {
                }
                _reply.recycle();
                _data.recycle();
            }

            /**
             * Transaction 2; a nonzero reply int counts as supported, and any failure gives false.
             */
            @Override
            public boolean isSupported() {
                boolean isSupported = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    isSupported = _reply.readInt() != 0;
                    _reply.recycle();
                    _data.recycle();
                } catch (Throwable e) {
                    _reply.recycle();
                    _data.recycle();
                    e.printStackTrace();
                }

                return isSupported;

            }

            /**
             * Answered locally without a transaction, so it is always false.
             */
            @Override
            public boolean isLimited() {
                return false;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() {
                String oaid = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    oaid = _reply.readString();
                } catch (Throwable ignore) {
                }
                _reply.recycle();
                _data.recycle();
                return oaid;
            }
        }

    }
}
