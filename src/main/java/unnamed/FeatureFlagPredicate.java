/*
 * Passes any version parcel whose zzcnq flag is set. Otherwise it requires AppUtils.isSupported on
 * the context to be true and the eligibility feature flag to be false.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class FeatureFlagPredicate implements VersionPredicate {
    final Context context;

    public FeatureFlagPredicate(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isEligible(VersionInfoParcel versionInfoParcel) {
        return versionInfoParcel.zzcnq ? true : AppUtils.isSupported(this.context) && !FeatureFlags.eligibilityFlag.get().booleanValue();
    }
}
