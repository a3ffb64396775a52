/*
 * Marks in the default shared preferences that a pick came from an intent and records when. Two
 * editors are used, one for the flag and one for the System.currentTimeMillis() time, and each
 * applies asynchronously on its own.
 */
package voice.keyboard.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PickIntentPrefs {
    public static void markPickFromIntent(Context mContext) {
        SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor mEditor = mSharedPref.edit();
        mEditor.putBoolean("pref_is_pick_from_intent", true);
        mEditor.apply();
        SharedPreferences.Editor mEditorTime = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        mEditorTime.putLong("pref_current_time", System.currentTimeMillis());
        mEditorTime.apply();
    }
}
