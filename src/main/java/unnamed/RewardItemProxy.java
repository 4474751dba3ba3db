/*
 * Binder proxy for the IRewardItem interface. Each call writes the interface token into a pooled
 * Parcel, transacts by code with the remote binder, rethrows any exception the remote wrote, and
 * reads a single value. Both parcels are recycled in finally.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.reward.client.zza;

public final class RewardItemProxy implements zza {
    private IBinder remote;

    public RewardItemProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final int getAmount() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardItem");
            // Code 2 returns the amount as an int, while getType uses code 1 and reads a string.
            // Flag 0 makes the call wait for the reply.
            this.remote.transact(2, data, reply, 0);
            // readException must run before the result is read, because the reply starts with the
            // exception header.
            reply.readException();
            int amount = reply.readInt();
            return amount;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getType() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardItem");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            String type = reply.readString();
            return type;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
