/*
 * Clears the four native-ad view fields bound on a holder and drops the holder reference, so those
 * views can be released. Calling unbind again throws IllegalStateException, since the target is
 * already null.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.genre.GenreNativeAdapter$NativeAdsHolder;

public final class NativeAdsHolderUnbinder2<T extends GenreNativeAdapter$NativeAdsHolder> implements Unbinder {

    private T target;

    public NativeAdsHolderUnbinder2(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            T target = this.target;
            target.nativeAdsIcon = null;
            target.mNativeAdTitle = null;
            target.mNativeAdBody = null;
            target.mNativeAdCallToAction = null;
            this.target = null;

        }

    }

}
