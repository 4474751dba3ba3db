/*
 * Reacts to registration results. Success prints "OK". delayAndRefresh calls AppUtils.delay with
 * 3000 and then AppUtils.refresh, in that order, on the context given at construction.
 */
package unnamed;

import android.content.Context;

import com.lanletor.media.gcm.GCMRegisterReceiver;

public final class RegistrationCallback implements RegistrationListener {
    private Context mContext;


    public RegistrationCallback(GCMRegisterReceiver RegisterReceiver, Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public final void onRegistered() {
        System.out.println("OK");
    }

    @Override
    public final void delayAndRefresh() {
        Context mContext = this.mContext;
        AppUtils.delay(mContext, 3000);
        AppUtils.refresh(mContext);
    }

}
