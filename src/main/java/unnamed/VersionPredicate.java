/*
 * Single yes-or-no test on a version parcel, implemented by FeatureFlagPredicate.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface VersionPredicate {
    boolean isEligible(VersionInfoParcel versionInfoParcel);
}
