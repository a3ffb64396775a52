package listeners;

import android.content.Intent;

import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;

import m9.m_2;

import x9.i_2;

public final class OpenHomeAction extends i_2 implements w9.a_2 {
    public final SetKeyboard activity;
    public OpenHomeAction(SetKeyboard keyboard) {
        super(0);
        activity=keyboard;
    }
    public final Object b() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing after starting Home removes this screen from the back stack, so Back doesn't
        // return to it.
        activity.finish();
        return m_2.a;
    }
}
