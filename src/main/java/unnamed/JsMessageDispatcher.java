/*
 * Copies every entry of the event's string map into a JSON object and adds the native ad's id. It
 * then sends the object through the bridge as a sendMessageToNativeJs event.
 */
package unnamed;

import com.google.android.gms.ads.internal.formats.zzi;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class JsMessageDispatcher implements EventListener {

    final NativeAdWrapper nativeAd;
    final JsBridge bridge;
    
    JsMessageDispatcher(NativeAdWrapper nativeAd, JsBridge bridge) {
		this.nativeAd = nativeAd;
		this.bridge = bridge;
	}

    @Override
    public final void onEvent(AdWebView adWebView, Map<String, String> map) {
        JSONObject jSONObject = new JSONObject();
        try {
            for (Object str : map.keySet()) {
                jSONObject.put((String) str, map.get(str));
            }
            // This is written after the loop, so an incoming "id" key is overwritten by the ad's
            // id.
            jSONObject.put("id", zzi.zza(this.nativeAd.ad));
            this.bridge.sendEvent("sendMessageToNativeJs", jSONObject);
        } catch (JSONException e) {
            Logger2.logError("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
