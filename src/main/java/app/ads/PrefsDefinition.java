/*
 * Koin definition that supplies AppPreferences. It fetches a Context from the scope and returns
 * the single object held in AppPreferences.instance, creating it from that context on the first
 * call.
 */
package app.ads;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class PrefsDefinition extends Lambda<AppPreferences> implements Function2<Scope, Object, AppPreferences> {
    public static final PrefsDefinition INSTANCE = new PrefsDefinition();

    public PrefsDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final AppPreferences invoke(Scope scope, Object parameters) {
        // The Context is resolved on every call, but only the first call uses it; later calls
        // return the stored instance even when a different context is in scope.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        AppPreferences appPreferences = AppPreferences.instance;
        if (appPreferences == null) {
            appPreferences = new AppPreferences(context);
            AppPreferences.instance = appPreferences;
        }
        return appPreferences;
    }
}
