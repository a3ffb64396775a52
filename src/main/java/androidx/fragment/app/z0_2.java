package androidx.fragment.app;

/** R8-outlined helpers shared by several files. */
public final class z0_2 {
    /** (end - start) * fraction + base: the linear step of a blend. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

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
