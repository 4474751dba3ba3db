/*
 * Binder callback interface with one call that receives a ResolveAccountResponse and can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.ResolveAccountResponse;

public interface ResolveAccountCallback extends IInterface {
    void onAccountResolved(ResolveAccountResponse resolveAccountResponse) throws RemoteException;
}
