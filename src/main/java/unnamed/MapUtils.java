/*
 * Builds a LinkedHashMap from DefaultEntry pairs: (a,1), (b,2), (a,3) gives a=3 then b=2, with a
 * keeping its first position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    // Keeps the entries' order; a later entry with the same key wins.
    public static Map mapOf(DefaultEntry... entries) {
        Map map = new LinkedHashMap();
        for (DefaultEntry entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }
}
