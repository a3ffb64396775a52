package listeners;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;

import ja.h_2;

import x9.e_2;

public final class HomeStateKey implements h1.b_2.a_2, e_2 {
    @Override
    public final m9.a_2<?> a() {
        return HomeActivity.ListenerLambda.INSTANCE;
    }
    @Override
    public final boolean b() {
        // This key always reports false.
        return Boolean.FALSE;
    }

    public final boolean equals(Object obj) {
        // Equal to any object that implements both interfaces and whose a() gives the same
        // listener instance, as checked by h_2.b.
        return obj instanceof h1.b_2.a_2 && (((h1.b_2.a_2) obj) instanceof e_2) && h_2.b(HomeActivity.ListenerLambda.INSTANCE, ((e_2)((h1.b_2.a_2) obj)).a());
    }
    public final int hashCode() {
        // Consistent with equals, which depends only on that listener instance.
        return HomeActivity.ListenerLambda.INSTANCE.hashCode();
    }
}
