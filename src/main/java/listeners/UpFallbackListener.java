/*
 * Wraps HomeActivity.UpFallback.INSTANCE as an AppBarConfiguration.OnNavigateUpListener, the
 * listener AppBarConfiguration falls back on when the NavController cannot navigate up itself.
 * FunctionAdapter exposes the wrapped function, and equals and hashCode both go through that
 * singleton, so any two such wrappers of it compare equal and hash alike.
 */
package listeners;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UpFallbackListener implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    @Override
    public final Function<?> getFunctionDelegate() {
        // The delegate is the singleton itself, so every instance of this class reports the same
        // function.
        return HomeActivity.UpFallback.INSTANCE;
    }
    @Override
    public final boolean onNavigateUp() {
        // This listener always reports false.
        return Boolean.FALSE;
    }

    public final boolean equals(Object obj) {
        // Equal to any object that implements both interfaces and whose getFunctionDelegate() gives the same
        // listener instance, as checked by Intrinsics.areEqual.
        return obj instanceof AppBarConfiguration.OnNavigateUpListener && (((AppBarConfiguration.OnNavigateUpListener) obj) instanceof FunctionAdapter) && Intrinsics.areEqual(HomeActivity.UpFallback.INSTANCE, ((FunctionAdapter)((AppBarConfiguration.OnNavigateUpListener) obj)).getFunctionDelegate());
    }
    public final int hashCode() {
        // Consistent with equals, which depends only on that listener instance.
        return HomeActivity.UpFallback.INSTANCE.hashCode();
    }
}
