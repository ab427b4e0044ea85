/*
 * Holds a fixed map of nine default values keyed by SpringKeys, built once when the class loads:
 * three keys map to 1.0, one to 0.01, three to 0.5 and two to 0.1.
 */
package unnamed;

import java.util.Map;

public abstract class SpringDefaults {

    static {
        DefaultEntry[] entries = new DefaultEntry[9];
        // One boxed 0.5 is shared by the three half entries, and one 0.1 by the two tenth entries.
        Float half = 0.5f;
        entries[0] = new DefaultEntry(SpringKeys.firstWholeKey, Float.valueOf(1.0f));
        entries[1] = new DefaultEntry(SpringKeys.secondWholeKey, Float.valueOf(1.0f));
        entries[2] = new DefaultEntry(SpringKeys.thirdWholeKey, Float.valueOf(1.0f));
        entries[3] = new DefaultEntry(SpringKeys.hundredthKey, Float.valueOf(0.01f));
        entries[4] = new DefaultEntry(SpringKeys.firstHalfKey, half);
        entries[5] = new DefaultEntry(SpringKeys.secondHalfKey, half);
        entries[6] = new DefaultEntry(SpringKeys.thirdHalfKey, half);
        Float tenth = 0.1f;
        entries[7] = new DefaultEntry(SpringKeys.firstTenthKey, tenth);
        entries[8] = new DefaultEntry(SpringKeys.secondTenthKey, tenth);
        defaults = MapUtils.mapOf(entries);
    }

    public static final Map defaults;
}
