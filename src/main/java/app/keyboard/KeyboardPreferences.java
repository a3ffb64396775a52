/*
 * Opens the private "keyboard_prefs" store when constructed and reads the background theme from
 * it, falling back to "white" when no value is stored.
 */
package app.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyboardPreferences {


    public SharedPreferences preferences;

    public final String getBackgroundTheme() {
        return preferences.getString("BACKGROUND", "white");
    }

    public KeyboardPreferences(Context context) {
        preferences =
                context.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE);
        preferences.edit();
    }
}
