package app.client;

import f5.l_2;

import java.util.Arrays;

/**
 * One shared options value; every instance hashes the same, since the hash is built only from
 * constants.
 */
public final class DefaultOptions implements d5.a_2.d_2 {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Any DefaultOptions compares equal to any other when these checks pass.
        return l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null) && l_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean b = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{b, b, null, b, b, null, null, null, null});
    }
}
