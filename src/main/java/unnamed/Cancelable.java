/*
 * Binder interface with one no-argument operation, cancel, which declares no RemoteException.
 */
package unnamed;

import android.os.IInterface;

public interface Cancelable extends IInterface {
    void cancel();
}
