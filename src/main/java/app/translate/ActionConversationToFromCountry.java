/*
 * Builds the navigation request that opens the "from" country picker from the conversation screen.
 * The constructor stores both language names with their flag ints through SafeArgs.putRequired,
 * plus a fixed "fragmentname" entry, all in one string-keyed map. getArguments copies that map
 * into a Bundle for the navigation library, and the typed getters read the same map back. equals,
 * hashCode and toString all work from those five entries plus the action id.
 */
package app.translate;

import android.os.Bundle;

import navhelpers.SafeArgs;
import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.HashMap;

public final class ActionConversationToFromCountry implements NavDirections {
    /**
     * Keyed by argument name: the two names and "fragmentname" hold Strings and the two flags hold
     * Integers, matching the casts in getArguments and the getters.
     */
    public final HashMap arguments;

    public ActionConversationToFromCountry(String tocountryname, int tocountryflag, String fromcountryname, int fromcountryflag) {
        this.arguments = new HashMap();
        SafeArgs.putRequired(arguments, "tocountryname", tocountryname, tocountryflag, "tocountryflag");
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryname, fromcountryflag, "fromcountryflag");
        // This is not a constructor parameter, so every instance built here carries "convo".
        arguments.put("fragmentname", "convo");
    }

    @Override
    public int getActionId() {
        return R.id.action_conversation_Fragment_to_fromcountry_fragment;
    }

    @Override
    public Bundle getArguments() {
        // Each key is copied only if present, under the same name, so the receiving screen reads
        // the values with the keys used here.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("tocountryname")) {
            bundle.putString("tocountryname", (String) this.arguments.get("tocountryname"));
        }
        if (this.arguments.containsKey("tocountryflag")) {
            bundle.putInt("tocountryflag", (Integer) this.arguments.get("tocountryflag"));
        }
        if (this.arguments.containsKey("fromcountryname")) {
            bundle.putString("fromcountryname", (String) this.arguments.get("fromcountryname"));
        }
        if (this.arguments.containsKey("fromcountryflag")) {
            bundle.putInt("fromcountryflag", (Integer) this.arguments.get("fromcountryflag"));
        }
        if (this.arguments.containsKey("fragmentname")) {
            bundle.putString("fragmentname", (String) this.arguments.get("fragmentname"));
        }
        return bundle;
    }

    public String getFragmentName() {
        return (String) this.arguments.get("fragmentname");
    }

    public int getFromCountryFlag() {
        // The Integer is unboxed on return, so a missing flag key raises NullPointerException
        // instead of returning 0.
        return (Integer) this.arguments.get("fromcountryflag");
    }

    public String getFromCountryName() {
        return (String) this.arguments.get("fromcountryname");
    }

    /**
     * Equal only for the exact same class; then, field by field, both sides must agree on whether
     * the key is present and on its value, with names compared null-safely and flags compared as
     * ints.
     */
    public boolean equals(Object object) {
        boolean isEqual;
        if (this == object) {
            return true;
        }
        if (object != null && ActionConversationToFromCountry.class == object.getClass()) {
            ActionConversationToFromCountry action = (ActionConversationToFromCountry) object;
            if (this.arguments.containsKey("tocountryname") != action.arguments.containsKey("tocountryname")) {
                isEqual = false;
            } else if (this.getToCountryName() != null ? !this.getToCountryName().equals(action.getToCountryName()) : action.getToCountryName() != null) {
                isEqual = false;
            } else if (this.arguments.containsKey("tocountryflag") != action.arguments.containsKey("tocountryflag")) {
                isEqual = false;
            } else if (this.getToCountryFlag() != action.getToCountryFlag()) {
                isEqual = false;
            } else if (this.arguments.containsKey("fromcountryname") != action.arguments.containsKey("fromcountryname")) {
                isEqual = false;
            } else if (this.getFromCountryName() != null ? !this.getFromCountryName().equals(action.getFromCountryName()) : action.getFromCountryName() != null) {
                isEqual = false;
            } else if (this.arguments.containsKey("fromcountryflag") != action.arguments.containsKey("fromcountryflag")) {
                isEqual = false;
            } else if (this.getFromCountryFlag() != action.getFromCountryFlag()) {
                isEqual = false;
            } else if (this.arguments.containsKey("fragmentname") != action.arguments.containsKey("fragmentname")) {
                isEqual = false;
            } else if (this.getFragmentName() != null ? !this.getFragmentName().equals(action.getFragmentName()) : action.getFragmentName() != null) {
                isEqual = false;
            } else {
                isEqual = true;
            }
            return isEqual;
        }
        return false;
    }

    public int getToCountryFlag() {
        return (Integer) this.arguments.get("tocountryflag");
    }

    public String getToCountryName() {
        return (String) this.arguments.get("tocountryname");
    }

    @Override
    public int hashCode() {
        // Folds the fields in order, to-name, to-flag, from-name, from-flag, fragmentname,
        // multiplying by 31 between steps with int wrap-around, so swapping the to and from values
        // usually gives a different hash. A null string adds 0.
        int argumentsHash = ((((((((((this.getToCountryName() != null ? this.getToCountryName().hashCode() : 0) + 31) * 31) + this.getToCountryFlag()) * 31) + (this.getFromCountryName() != null ? this.getFromCountryName().hashCode() : 0)) * 31) + this.getFromCountryFlag()) * 31) + (this.getFragmentName() != null ? this.getFragmentName().hashCode() : 0)) * 31;
        // The action id is added last, so two directions with the same arguments but different
        // actions usually hash apart.
        int actionId = R.id.action_conversation_Fragment_to_fromcountry_fragment;
        return argumentsHash + actionId;
    }

    public String toString() {
        // Each flag getter unboxes, so this throws if a flag key is absent.
        return "ActionConversationFragmentToFromcountryFragment(actionId=" + R.id.action_conversation_Fragment_to_fromcountry_fragment + "){tocountryname=" + this.getToCountryName() + ", tocountryflag=" + this.getToCountryFlag() + ", fromcountryname=" + this.getFromCountryName() + ", fromcountryflag=" + this.getFromCountryFlag() + ", fragmentname=" + this.getFragmentName() + "}";
    }
}
