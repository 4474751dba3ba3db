/*
 * Binder proxy for IRewardedVideoAdCreator with a single call. It writes the interface token, the
 * two binders and the int, transacts code 1, and returns the binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.reward.client.zzc;

public final class RewardedVideoCreatorProxy implements zzc {
    private IBinder remote;

    public RewardedVideoCreatorProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final IBinder zza(AdBinder adBinder, ContextBinder contextBinder, int versionCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
            // A null argument is written as a null binder. The write order must match what the
            // remote reads: ad binder, context binder, then the int.
            data.writeStrongBinder(adBinder != null ? adBinder.asBinder() : null);
            if (contextBinder != null) {
                data.writeStrongBinder(contextBinder.asBinder());
            } else {
                data.writeStrongBinder(null);
            }
            data.writeInt(versionCode);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            return binder;
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
