/*
 * Abstract base for ads of the native kind. It fixes the AdProvider type to AdType.NATIVE and
 * leaves all other methods abstract for subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class NativeAdData implements AdProvider {
    public abstract void setIndex(int index);

    public abstract void load(Context context, ActionCallback callback, Map<String, Object> extras);

    /**
     * Final, so no subclass can report a type other than NATIVE.
     */
    @Override
    public final AdType getType() {
        return AdType.NATIVE;
    }

    public abstract void bindView(View view);

    public abstract void setExtras(Map<String, Object> extras);

    public abstract void setTrackingExtras(Map<String, Object> extras);

    public abstract void release();

    public abstract boolean isClickable();

    public abstract boolean isVideo();

    public abstract boolean isExpired();

    public abstract boolean isLoaded();

    public abstract boolean isInstalled();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getStarRating();

    public abstract AdImage getIcon();

    public abstract AdImage getImage();

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract AdImage getAdChoicesIcon();

    public abstract String getAdvertiser();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract int getReviewCount();

    public abstract String getNetworkName();

    public abstract String getPlacementId();

    public abstract List<AdAsset> getMediaViews();
}
