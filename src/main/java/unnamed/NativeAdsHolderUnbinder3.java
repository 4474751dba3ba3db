/*
 * Clears the four native-ad view references of a bound ad holder. The target is dropped afterward,
 * so a second call to unbind throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playlist.PlaylistNativeAdapter$NativeAdsHolder;

public final class NativeAdsHolderUnbinder3<T extends PlaylistNativeAdapter$NativeAdsHolder> implements Unbinder {
    private T target;

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        T t = this.target;
        t.nativeAdsIcon = null;
        t.mNativeAdTitle = null;
        t.mNativeAdBody = null;
        t.mNativeAdCallToAction = null;
        this.target = null;
    }

    public NativeAdsHolderUnbinder3(T target) {
        this.target = target;
    }
}
