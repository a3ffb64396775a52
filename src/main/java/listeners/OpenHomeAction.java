/*
 * Kotlin no-argument callback that starts HomeActivity from the given SetKeyboard activity and
 * then finishes that activity, so back navigation does not return to it.
 */
package listeners;

import android.content.Intent;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeAction extends Lambda<Unit> implements Function0<Unit> {
    public final SetKeyboard activity;
    public OpenHomeAction(SetKeyboard setKeyboard) {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
        activity=setKeyboard;
    }
    public final Unit invoke() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }
}
