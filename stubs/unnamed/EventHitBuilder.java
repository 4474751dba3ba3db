/*
 * Stands in for Google Analytics' HitBuilders.EventBuilder (GA v4): builds an event hit.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventHitBuilder {
    private final Map<String, String> hit = new HashMap<>();

    public EventHitBuilder() {
        // Keys here lack the "&" prefix GA v4 builders use, such as "&t".
        hit.put("t", "event");
    }

    public EventHitBuilder setCategory(String category) {
        hit.put("ec", category);
        return this;
    }

    public EventHitBuilder setAction(String action) {
        hit.put("ea", action);
        return this;
    }

    public EventHitBuilder setLabel(String label) {
        hit.put("el", label);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
