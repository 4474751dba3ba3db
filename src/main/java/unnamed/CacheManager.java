package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache shared by the online screens for the life of the process (MusicOnlineActivity
 * keeps its last track list under "data").
 */
public final class CacheManager {
    public static CacheManager instance;

    private final Map<String, Object> entries = new HashMap<>();

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, Object value) {
        entries.put(key, value);
    }
}
