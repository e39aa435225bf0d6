/*
 * Binder client for an open id service, paired with OpenIdInterface; each stub implements the
 * other interface. asInterface returns the local object when the binder holds one of this type,
 * otherwise it wraps the binder in OpenIdInterface's OpenIdProxy. OpenIdAidlProxy sends pkg,
 * signature and cota as transaction 1 and returns the reply string.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdAidlInterface extends IInterface {
    abstract class OpenIdAidlStub extends Binder implements OpenIdInterface {
        /**
         * A null binder gives null; otherwise the result is never null, because a proxy is built
         * when no local object matches.
         */
        public static OpenIdAidlInterface asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface iInterface = remote.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof OpenIdAidlInterface) {
                return (OpenIdAidlInterface) iInterface;
            }

            return new OpenIdInterface.OpenIdStub.OpenIdProxy(remote);
        }

        public static class OpenIdAidlProxy implements OpenIdInterface {
            public IBinder remote;

            public OpenIdAidlProxy(IBinder remote) {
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
                    // After the token the arguments go in the order pkg, signature, cota; the
                    // reply holds the exception status and then the id string.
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
                // Returns the wrapped binder, so the proxy can be handed back to code that needs
                // the raw binder.
                return remote;
            }
        }
    }
}
