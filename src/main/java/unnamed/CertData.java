/*
 * Binder interface returning a certificate wrapper as an AdBinder and an int uid, both able to
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CertData extends IInterface {
    AdBinder getCertificateWrapper() throws RemoteException;

    int getUid() throws RemoteException;
}
