/*
 * Binder callback interface with two calls: one passes an int, a binder and a Bundle; the other
 * passes an int and a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GmsCallbacks extends IInterface {
    void onPostInitComplete(int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void onStatusChanged(int i, Bundle bundle) throws RemoteException;
}
