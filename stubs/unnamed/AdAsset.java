/*
 * Stands in for the ad SDK's native ad (renamed in the app; ads are not rebuilt). Its texts and
 * images come from the NativeAdData that loaded it; no ad network is asked, so no AdAsset is ever
 * filled and the native-ad adapters show only the app's own rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AdAsset {
    public NativeAdData nativeAdData;
    public AdLoadListener listener;
    private View registeredView;

    /**
     * The SDK's two steps after a load (impression tracking); there is nothing to track here.
     */
    public static void access$6900(AdAsset asset) {
    }

    public static void access$7000(AdAsset asset) {
    }

    public static void displayImage(AdImage image, ImageView view) {
        if (image != null) {
            loadIcon(image.url, view);
        }
    }

    public static void loadImage(AdImage image, ImageView view) {
        displayImage(image, view);
    }

    public static void loadIcon(String url, ImageView view) {
        if (url != null) {
            Picasso.with(view.getContext()).load(url).into(view);
        }
    }

    public boolean isLoaded() {
        return nativeAdData != null && nativeAdData.isLoaded();
    }

    /**
     * Nothing to fetch before the fields are read: they come from the loaded NativeAdData.
     */
    public void prepare() {
    }

    public String getTitle() {
        return isLoaded() ? nativeAdData.getTitle() : null;
    }

    public String getBody() {
        return isLoaded() ? nativeAdData.getBody() : null;
    }

    public String getCallToAction() {
        return isLoaded() ? nativeAdData.getCallToAction() : null;
    }

    public AdImage getIcon() {
        return isLoaded() ? nativeAdData.getIcon() : null;
    }

    public String getIconUrl() {
        AdImage icon = getIcon();
        return icon == null ? null : icon.url;
    }

    public void registerView(View view) {
        if (isLoaded()) {
            registeredView = view;
            nativeAdData.bindView(view);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
