package app.ads;

import android.content.Context;

import w9.p_2;

import x9.u_2;

/**
 * Factory that resolves a Context from the scope and returns the process-wide AppPreferences.
 */
public final class PrefsDefinition extends x9.i_2 implements p_2 {
    public static final PrefsDefinition INSTANCE = new PrefsDefinition();

    public PrefsDefinition() {
        super(2);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        fd.a_2 scope = (fd.a_2) obj;
        Context context = (Context) scope.a(u_2.a(Context.class), null, null);
        AppPreferences appPreferences = AppPreferences.instance;
        // Created on first use and stored in the static field, so later calls reuse it.
        if (appPreferences == null) {
            appPreferences = new AppPreferences(context);
            AppPreferences.instance = appPreferences;
        }
        return appPreferences;
    }
}
