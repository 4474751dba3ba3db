/*
 * ButterKnife binds this click listener on the premium screen. Its debouncing base class drops
 * repeat clicks that arrive close together and forwards the rest to the activity's goPro.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.premium.UpdatePremiumActivity;
import com.lanletor.media.premium.UpdatePremiumActivity$$ViewBinder;

public final class GoProClickListener extends DebouncingOnClickListener {
    private UpdatePremiumActivity activity;

    public GoProClickListener(UpdatePremiumActivity$$ViewBinder binder, UpdatePremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.goPro();
    }
}
