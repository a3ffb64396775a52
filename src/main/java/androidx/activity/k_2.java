package androidx.activity;

/** R8-outlined string builder start used by the Safe Args toString methods. */
public final class k_2 {
    public static StringBuilder g(String a, int id, String b) {
        return new StringBuilder().append(a).append(id).append(b);
    }
}
