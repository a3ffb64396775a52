package androidx.activity.result;

/** R8-outlined string builder start used by the toString methods. */
public final class a_2 {
    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
