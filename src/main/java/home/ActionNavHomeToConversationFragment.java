/*
 * The constructor fills a single HashMap, and every other method reads back from it: the getters,
 * the Bundle copy, toString, equals and hashCode. The map is the object's only state. Its
 * reference is final, but its contents stay mutable because the field is public.
 */
package home;

import android.os.Bundle;

import navhelpers.SafeArgs;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action carrying two country names and two flag ints; getActionId() gives its action id
 * and getArguments() its argument bundle.
 */
public final class ActionNavHomeToConversationFragment implements NavDirections {
    /**
     * The getters cast name entries to String and flag entries to Integer, so values under these
     * keys must hold those types.
     */
    public final HashMap arguments;

    public ActionNavHomeToConversationFragment(String fromcountryname, int fromcountryflag, String tocountryname, int tocountryflag) {
        this.arguments = new HashMap();
        // Each call pairs one country name with its flag, and each goes under its own key.
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryname, fromcountryflag, "fromcountryflag");
        SafeArgs.putRequired(arguments, "tocountryname", tocountryname, tocountryflag, "tocountryflag");
    }

    @Override
    public String toString() {
        return "ActionNavHomeToConversationFragment(actionId=" + getActionId() + "){fromcountryname=" + getFromCountryName() + ", fromcountryflag=" + getFromCountryFlag() + ", tocountryname=" + getToCountryName() + ", tocountryflag=" + getToCountryFlag() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_home_to_conversationFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present, so a missing entry is left out of the Bundle rather
        // than written as null or zero.
        if (arguments.containsKey("fromcountryname")) {
            bundle.putString("fromcountryname", (String) arguments.get("fromcountryname"));
        }
        if (arguments.containsKey("fromcountryflag")) {
            bundle.putInt("fromcountryflag", (int) arguments.get("fromcountryflag"));
        }
        if (arguments.containsKey("tocountryname")) {
            bundle.putString("tocountryname", (String) arguments.get("tocountryname"));
        }
        if (arguments.containsKey("tocountryflag")) {
            bundle.putInt("tocountryflag", (int) arguments.get("tocountryflag"));
        }
        return bundle;
    }

    public int getFromCountryFlag() {
        // This unboxes the stored Integer. If the key is absent, get returns null and the unboxing
        // throws NullPointerException; toString, equals and hashCode all call this getter too.
        return (int) arguments.get("fromcountryflag");
    }

    public String getFromCountryName() {
        return (String) arguments.get("fromcountryname");
    }

    public int getToCountryFlag() {
        return (int) arguments.get("tocountryflag");
    }

    public String getToCountryName() {
        return (String) arguments.get("tocountryname");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionNavHomeToConversationFragment that = (ActionNavHomeToConversationFragment) object;
            // Key presence is compared before the value. An absent name and a name stored as null
            // therefore count as unequal, even though both getters return null.
            if (arguments.containsKey("fromcountryname") != that.arguments.containsKey("fromcountryname")) {
                return false;
            }
            if (getFromCountryName() != null ? !getFromCountryName().equals(that.getFromCountryName()) : that.getFromCountryName() != null) {
                return false;
            }
            if (arguments.containsKey("fromcountryflag") != that.arguments.containsKey("fromcountryflag")) {
                return false;
            }
            // Flags are compared as plain ints once presence has matched.
            if (getFromCountryFlag() != that.getFromCountryFlag()) {
                return false;
            }
            if (arguments.containsKey("tocountryname") != that.arguments.containsKey("tocountryname")) {
                return false;
            }
            if (getToCountryName() != null ? !getToCountryName().equals(that.getToCountryName()) : that.getToCountryName() != null) {
                return false;
            }
            if (arguments.containsKey("tocountryflag") != that.arguments.containsKey("tocountryflag")) {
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
        // Fields are combined by multiplying by 31 and adding each field, wrapping on overflow.
        // With both names null and both flags 0, the result reaches 923521 before the last
        // multiply by 31.
        int result = 1;
        result = 31 * result + (getFromCountryName() != null ? getFromCountryName().hashCode() : 0);
        result = 31 * result + getFromCountryFlag();
        result = 31 * result + (getToCountryName() != null ? getToCountryName().hashCode() : 0);
        result = 31 * result + getToCountryFlag();
        // The action id goes in last, so equal arguments under a different action id usually hash
        // differently.
        result = 31 * result + R.id.action_nav_home_to_conversationFragment;
        return result;
    }
}
