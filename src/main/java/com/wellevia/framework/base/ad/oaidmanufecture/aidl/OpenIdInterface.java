/*
 * Mirror of OpenIdAidlInterface for the same descriptor string. OpenIdStub.asInterface returns a
 * local OpenIdInterface when the binder holds one, otherwise it wraps the binder in
 * OpenIdAidlInterface's OpenIdAidlProxy. OpenIdProxy here implements OpenIdAidlInterface. Both
 * proxies send the same transaction 1 with pkg, signature and cota and read back one string.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface {
    abstract class OpenIdStub extends Binder implements OpenIdAidlInterface {
        /**
         * Null in gives null out; any non-null binder yields either the matching local object or a
         * new proxy.
         */
        public static OpenIdInterface asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface iInterface = remote.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdInterface) {
                return (OpenIdInterface) iInterface;
            }

            return new OpenIdAidlInterface.OpenIdAidlStub.OpenIdAidlProxy(remote);
        }

        public static class OpenIdProxy implements OpenIdAidlInterface {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Requests the open ID from the remote service.
             *
             * @param pkg
             * @param signature
             * @param cota
             * @return the open ID, or null on failure
             */
            public String getOpenId(String pkg, String signature, String cota) {
                String id = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The order pkg, signature, cota after the token must match the service side;
                    // an exception gives null, and finally recycles both parcels.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(pkg);
                    _data.writeString(signature);
                    _data.writeString(cota);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    id = _reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
                return id;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
