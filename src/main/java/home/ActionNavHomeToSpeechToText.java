/*
 * Navigation action to the speech-to-text destination that carries two country names and two flag
 * ints. The constructor fills one HashMap, which backs the getters, the argument Bundle, toString,
 * equality and hashing. Every flag getter unboxes a stored Integer, so any method that calls one
 * needs both flag keys present.
 */
package home;

import android.os.Bundle;

import navhelpers.SafeArgs;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionNavHomeToSpeechToText implements NavDirections {
    public final HashMap arguments;

    public ActionNavHomeToSpeechToText(String fromcountryname, int fromcountryflag, String tocountryname, int tocountryflag) {
        this.arguments = new HashMap();
        // Each call stores one name together with its flag, under separate keys.
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryname, fromcountryflag, "fromcountryflag");
        SafeArgs.putRequired(arguments, "tocountryname", tocountryname, tocountryflag, "tocountryflag");
    }

    @Override
    public String toString() {
        // This calls the flag getters, so it throws if a flag key is missing from the map.
        return "ActionNavHomeToSpeechtotext(actionId=" + getActionId() + "){fromcountryname=" + getFromCountryName() + ", fromcountryflag=" + getFromCountryFlag() + ", tocountryname=" + getToCountryName() + ", tocountryflag=" + getToCountryFlag() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_home_to_speechtotext;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A key is copied only when present, so absent arguments never appear in the Bundle.
        if (this.arguments.containsKey("fromcountryname")) {
            result.putString("fromcountryname", (String) this.arguments.get("fromcountryname"));
        }
        if (this.arguments.containsKey("fromcountryflag")) {
            result.putInt("fromcountryflag", (Integer) this.arguments.get("fromcountryflag"));
        }
        if (this.arguments.containsKey("tocountryname")) {
            result.putString("tocountryname", (String) this.arguments.get("tocountryname"));
        }
        if (this.arguments.containsKey("tocountryflag")) {
            result.putInt("tocountryflag", (Integer) this.arguments.get("tocountryflag"));
        }
        return result;
    }

    public int getFromCountryFlag() {
        // If the key is absent, the Integer cast gives null and unboxing it throws
        // NullPointerException.
        return (Integer) this.arguments.get("fromcountryflag");
    }

    public String getFromCountryName() {
        return (String) this.arguments.get("fromcountryname");
    }

    public int getToCountryFlag() {
        return (Integer) this.arguments.get("tocountryflag");
    }

    public String getToCountryName() {
        return (String) this.arguments.get("tocountryname");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionNavHomeToSpeechToText that = (ActionNavHomeToSpeechToText) object;
            // Presence is checked first, so a missing name and a name stored as null do not
            // compare equal.
            if (this.arguments.containsKey("fromcountryname") != that.arguments.containsKey("fromcountryname")) {
                return false;
            }
            if (getFromCountryName() != null ? !getFromCountryName().equals(that.getFromCountryName()) : that.getFromCountryName() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromcountryflag") != that.arguments.containsKey("fromcountryflag")) {
                return false;
            }
            if (getFromCountryFlag() != that.getFromCountryFlag()) {
                return false;
            }
            if (this.arguments.containsKey("tocountryname") != that.arguments.containsKey("tocountryname")) {
                return false;
            }
            if (getToCountryName() != null ? !getToCountryName().equals(that.getToCountryName()) : that.getToCountryName() != null) {
                return false;
            }
            if (this.arguments.containsKey("tocountryflag") != that.arguments.containsKey("tocountryflag")) {
                return false;
            }
            if (getToCountryFlag() != that.getToCountryFlag()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // i stays 0 and is the value used for a null target name.
        int i = 0;
        // This is the same multiply-by-31 sum written as one expression. With null names and flags
        // 2 and 3, it runs 31, then 963, then 29853, then 925446.
        int hashCode = (((((((31 * 1) + (getFromCountryName() != null ? getFromCountryName().hashCode() : 0)) * 31) + getFromCountryFlag()) * 31) + (getToCountryName() != null ? getToCountryName().hashCode() : i)) * 31) + getToCountryFlag();
        // The action id is added after one more multiply by 31.
        return (hashCode * 31) + R.id.action_nav_home_to_speechtotext;
    }
}
