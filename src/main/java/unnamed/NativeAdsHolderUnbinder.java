/*
 * Clears the native-ad holder's bound icon, title, body and call-to-action views, then drops the
 * holder reference. A second unbind therefore throws IllegalStateException. No listeners are
 * detached.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.core.lyric.search.LyricSearchNativeAdapter$NativeAdsHolder;

/**
 * Unbinder implementation for {@link LyricSearchNativeAdapter$NativeAdsHolder}
 */
public final class NativeAdsHolderUnbinder<T extends LyricSearchNativeAdapter$NativeAdsHolder> implements Unbinder {
  private T target;

  public NativeAdsHolderUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.nativeAdsIcon = null;
    target.mNativeAdTitle = null;
    target.mNativeAdBody = null;
    target.mNativeAdCallToAction = null;


    target = null;
  }
}
