/*
 * Server-side binder base for GoogleCertificatesApi. onTransact maps code 1 to
 * getGoogleCertificates and code 2 to getTrustedCertificates, checks each against the descriptor,
 * and replies with an optional binder. asInterface gives callers either a local object or a
 * GoogleCertificatesApiProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GoogleCertificatesApiStub extends Binder implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        GoogleCertificatesApi googleCertificatesApi;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            googleCertificatesApi = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
            // Anything other than a local GoogleCertificatesApi is wrapped in a proxy that
            // marshals calls across the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof GoogleCertificatesApi)) {
                googleCertificatesApi = new GoogleCertificatesApiProxy(binder);
            } else {
                googleCertificatesApi = (GoogleCertificatesApi) queryLocalInterface;
            }
        }
        return googleCertificatesApi;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean validate;
        // Declared once outside the switch; only one case runs per call, so a null result still
        // writes a null binder.
        IBinder iBinder = null;
        switch (code) {
            case 1:
                // enforceInterface rejects a parcel whose descriptor token differs before any
                // method runs.
                data.enforceInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                AdBinder googleCertificates = getGoogleCertificates();
                // The no-exception marker goes before the result because the reading side parses
                // the exception header first.
                reply.writeNoException();
                if (googleCertificates != null) {
                    iBinder = googleCertificates.asBinder();
                }
                reply.writeStrongBinder(iBinder);
                validate = true;
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                AdBinder trustedCertificates = getTrustedCertificates();
                reply.writeNoException();
                if (trustedCertificates != null) {
                    iBinder = trustedCertificates.asBinder();
                }
                reply.writeStrongBinder(iBinder);
                validate = true;
                break;
            // Replies with the descriptor string alone, identifying the interface this binder
            // serves.
            case 1598968902:
                reply.writeString("com.google.android.gms.common.internal.IGoogleCertificatesApi");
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
