package androidx.fragment.app;

/** R8-outlined helpers shared by several files. */
public final class z0_2 {
    public static String e(String a, String b, String c) {
        return a + b + c;
    }
}
