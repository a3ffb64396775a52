package androidx.activity.result;

/** R8-outlined string concatenation. */
public final class e_2 {
    public static String b(String a, String b) {
        return a + b;
    }
}
