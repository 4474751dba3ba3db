/*
 * Stands in for Google Analytics' HitBuilders.ScreenViewBuilder (GA v4): builds a screen hit.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScreenHitBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("t", "screenview");
        return hit;
    }
}
