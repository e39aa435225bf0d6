/*
 * Binder glue for a device id service known by the descriptor string used throughout. The
 * interface offers a support check and udid and oaid lookups, with and without a package name.
 * DeviceIdStub.asInterface returns a local implementation when the binder has one, otherwise it
 * wraps the binder in DeviceIdProxy, which turns each call into a numbered transaction. On the
 * receiving side onTransact decodes the same numbers: 1 udid, 2 oaid, 3 isSupported, 4 udid for
 * package, 5 oaid for package. These numbers must stay the same on both sides.
 */
package com.wellevia.framework.base.ad.oaidmanufecture.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    boolean isSupported();
    String getUdid();
    String getUdidForPackage(String pkg);
    String getOaid();
    String getOaidForPackage(String pkg);

    abstract class DeviceIdStub extends Binder
            implements DeviceIdInterface {

        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                // A binder from another process has no local interface, so it is wrapped in a
                // proxy that goes through transact.
                return iInterface != null && iInterface instanceof DeviceIdInterface ? (DeviceIdInterface) iInterface : new DeviceIdStub.DeviceIdProxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int circle, Parcel data, Parcel reply, int flags) throws RemoteException {
            String result = null;
            boolean handled = true;
            switch (circle) {
                case IBinder.INTERFACE_TRANSACTION:   // 1598968902
                    reply.writeString("com.zui.deviceidservice.IDeviceidInterface");
                    break;
                case 1:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    result = this.getUdid();
                    reply.writeNoException();
                    reply.writeString(result);
                    break;
                case 2:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    break;
                case 3:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    // A boolean travels as an int, 1 or 0; the proxy counts any nonzero value as
                    // true.
                    int supported = this.isSupported() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(supported);
                    break;
                case 4:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    // The package name is the only argument after the token, matching the proxy,
                    // which writes it right after writeInterfaceToken.
                    result = this.getUdidForPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    break;
                case 5:
                    data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
                    result = this.getOaidForPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    break;
                default:
                    handled = super.onTransact(circle, data, reply, flags);
                    break;
            }

            return handled;
        }

        public static class DeviceIdProxy implements DeviceIdInterface {
            /**
             * The binder every transaction in this proxy goes through.
             */
            public IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }


            @Override
            public boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean support = false;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    support = reply.readInt() != 0;
                    reply.recycle();
                    data.recycle();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                }

                return support;
            }

            @Override
            public String getUdidForPackage(String pkg) {
                String udid = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(pkg);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    udid = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return udid;
            }

            @Override
            public String getUdid() {
                String udid = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    udid = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return udid;
            }

            @Override
            public String getOaidForPackage(String pkg) {
                String oaid = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(pkg);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }

            @Override
            public String getOaid() {
                String oaid = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }
        }
    }
}
