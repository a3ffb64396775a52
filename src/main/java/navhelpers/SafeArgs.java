/*
 * Writes a required string argument and its int flag into a raw HashMap. A null value is refused
 * before either key is written, so a failed call leaves the map unchanged.
 */
package navhelpers;

import java.util.HashMap;

/** Safe Args helper shared by the navigation actions. */
public final class SafeArgs {
    /** Puts a required argument and its flag. */
    public static void putRequired(HashMap map, String key, String value, int flag, String flagKey) {
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        map.put(key, value);
        map.put(flagKey, Integer.valueOf(flag));
    }
}
