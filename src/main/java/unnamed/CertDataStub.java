/*
 * Server-side binder base for CertData. Subclasses supply getCertificateWrapper and getUid.
 * onTransact unpacks each incoming transaction code, checks the descriptor, calls the matching
 * method and writes its result into the reply. asInterface works the other way, giving callers
 * either the local object or a CertDataProxy over a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends Binder implements CertData {
    public CertDataStub() {
        // Registering under the descriptor lets queryLocalInterface on this binder return the
        // object itself, so asInterface in the same process skips the proxy.
        attachInterface(this, "com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder) {
        CertData certData;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            certData = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
            // Anything other than a local CertData is wrapped in a proxy that marshals each call
            // across the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CertData)) {
                certData = new CertDataProxy(binder);
            } else {
                certData = (CertData) queryLocalInterface;
            }
        }
        return certData;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean validate;
        switch (code) {
            case 1:
                // enforceInterface rejects a parcel whose descriptor token differs before any
                // method runs.
                data.enforceInterface("com.google.android.gms.common.internal.ICertData");
                AdBinder certificateWrapper = getCertificateWrapper();
                // The no-exception marker goes before the result because the reading side parses
                // the exception header first.
                reply.writeNoException();
                IBinder iBinder;
                // A null wrapper is written as a null binder, which the reader gets back as null.
                if (certificateWrapper != null) {
                    iBinder = certificateWrapper.asBinder();
                } else {
                    iBinder = null;
                }
                reply.writeStrongBinder(iBinder);
                validate = true;
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.common.internal.ICertData");
                int uid = getUid();
                reply.writeNoException();
                reply.writeInt(uid);
                validate = true;
                break;
            // Replies with the descriptor string alone, so a caller can ask which interface this
            // binder serves.
            case 1598968902:
                reply.writeString("com.google.android.gms.common.internal.ICertData");
                validate = true;
                break;
            default:
                // Unknown codes go to Binder, which handles its built-in codes and returns false
                // for the rest.
                validate = super.onTransact(code, data, reply, flags);
                break;
        }
        return validate;
    }
}
