/*
 * Binder interface with two parameterless calls, each returning an AdBinder and able to throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface GoogleCertificatesApi extends IInterface {
    AdBinder getGoogleCertificates() throws RemoteException;

    AdBinder getTrustedCertificates() throws RemoteException;
}
