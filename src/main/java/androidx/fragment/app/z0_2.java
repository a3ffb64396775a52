package androidx.fragment.app;

/** R8-outlined helpers shared by several files. */
public final class z0_2 {
    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    /** Safe Args: puts a required argument and its flag. */
    public static void h(java.util.HashMap map, String key, String value, int flag, String flagKey) {
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        map.put(key, value);
        map.put(flagKey, Integer.valueOf(flag));
    }
}
