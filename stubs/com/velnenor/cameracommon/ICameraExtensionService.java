/*
 * Stand-in for com.velnenor.cameracommon.ICameraExtensionService, the AIDL interface of the
 * vendor's camera extension service (package com.velnenor.cameracommon) that the camera app binds
 * to and tells its camera status. Written in the shape AIDL generates for
 * "void updateCameraStatus(in ContentValues values)". The service itself is a stand-in that the
 * start installs (stubs/robolectric/phone/vendor/CameraExtensionService).
 */
package com.velnenor.cameracommon;

import android.content.ContentValues;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraExtensionService extends IInterface {

    void updateCameraStatus(ContentValues values) throws RemoteException;

    /** Service side of the interface; asInterface gives the caller's side of a bound binder. */
    abstract class Stub extends Binder implements ICameraExtensionService {
        private static final String DESCRIPTOR = "com.velnenor.cameracommon.ICameraExtensionService";
        static final int TRANSACTION_updateCameraStatus = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder: the local object itself, or a proxy to a remote one. */
        public static ICameraExtensionService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICameraExtensionService) {
                return (ICameraExtensionService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_updateCameraStatus) {
                data.enforceInterface(DESCRIPTOR);
                ContentValues values = data.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(data) : null;
                updateCameraStatus(values);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICameraExtensionService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void updateCameraStatus(ContentValues values) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (values != null) {
                        data.writeInt(1);
                        values.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_updateCameraStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
