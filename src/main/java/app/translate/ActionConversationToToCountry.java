/*
 * Builds the navigation request that opens the "to" country picker from the conversation screen.
 * The constructor takes the from-language first and stores both name and flag pairs through
 * SafeArgs.putRequired, plus a fixed "fragmentname" entry, in one string-keyed map. getArguments
 * turns that map into a Bundle, and the getters read it back. equals, hashCode and toString cover
 * the five entries and this action's id.
 */
package app.translate;

import android.os.Bundle;

import navhelpers.SafeArgs;
import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.HashMap;

public final class ActionConversationToToCountry implements NavDirections {
    /**
     * Names and "fragmentname" map to Strings and flags map to Integers; the getters and
     * getArguments cast with exactly those types.
     */
    public final HashMap arguments;

    public ActionConversationToToCountry(String fromcountryname, int fromcountryflag, String tocountryname, int tocountryflag) {
        this.arguments = new HashMap();
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryname, fromcountryflag, "fromcountryflag");
        SafeArgs.putRequired(arguments, "tocountryname", tocountryname, tocountryflag, "tocountryflag");
        // Fixed to "convo" for every instance, since the constructor has no parameter for it.
        arguments.put("fragmentname", "convo");
    }

    @Override
    public int getActionId() {
        return R.id.action_conversation_Fragment_to_tocountry_fragment;
    }

    @Override
    public Bundle getArguments() {
        // Only present keys are copied; the Integer casts unbox, so a flag key mapped to null
        // would throw here.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fromcountryname")) {
            bundle.putString("fromcountryname", (String) this.arguments.get("fromcountryname"));
        }
        if (this.arguments.containsKey("fromcountryflag")) {
            bundle.putInt("fromcountryflag", (Integer) this.arguments.get("fromcountryflag"));
        }
        if (this.arguments.containsKey("tocountryname")) {
            bundle.putString("tocountryname", (String) this.arguments.get("tocountryname"));
        }
        if (this.arguments.containsKey("tocountryflag")) {
            bundle.putInt("tocountryflag", (Integer) this.arguments.get("tocountryflag"));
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
        // Unboxing the stored Integer means an absent key throws NullPointerException.
        return (Integer) this.arguments.get("fromcountryflag");
    }

    public String getFromCountryName() {
        return (String) this.arguments.get("fromcountryname");
    }

    /**
     * Requires the exact same class, then checks each argument's presence and value in the order
     * from-name, from-flag, to-name, to-flag, fragmentname, stopping at the first mismatch.
     */
    public boolean equals(Object object) {
        boolean isEqual;
        if (this == object) {
            return true;
        }
        if (object != null && ActionConversationToToCountry.class == object.getClass()) {
            ActionConversationToToCountry action = (ActionConversationToToCountry) object;
            if (this.arguments.containsKey("fromcountryname") != action.arguments.containsKey("fromcountryname")) {
                isEqual = false;
            } else if (this.getFromCountryName() != null ? !this.getFromCountryName().equals(action.getFromCountryName()) : action.getFromCountryName() != null) {
                isEqual = false;
            } else if (this.arguments.containsKey("fromcountryflag") != action.arguments.containsKey("fromcountryflag")) {
                isEqual = false;
            } else if (this.getFromCountryFlag() != action.getFromCountryFlag()) {
                isEqual = false;
            } else if (this.arguments.containsKey("tocountryname") != action.arguments.containsKey("tocountryname")) {
                isEqual = false;
            } else if (this.getToCountryName() != null ? !this.getToCountryName().equals(action.getToCountryName()) : action.getToCountryName() != null) {
                isEqual = false;
            } else if (this.arguments.containsKey("tocountryflag") != action.arguments.containsKey("tocountryflag")) {
                isEqual = false;
            } else if (this.getToCountryFlag() != action.getToCountryFlag()) {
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
        // Same 31-multiplier fold as the sibling action, but starting from the from-name, so equal
        // arguments hash differently across the two classes even before the action id is added.
        // Strings that are null contribute 0.
        int argumentsHash = ((((((((((this.getFromCountryName() != null ? this.getFromCountryName().hashCode() : 0) + 31) * 31) + this.getFromCountryFlag()) * 31) + (this.getToCountryName() != null ? this.getToCountryName().hashCode() : 0)) * 31) + this.getToCountryFlag()) * 31) + (this.getFragmentName() != null ? this.getFragmentName().hashCode() : 0)) * 31;
        int actionId = R.id.action_conversation_Fragment_to_tocountry_fragment;
        // Adding the action id keeps this hash apart from other directions that share arguments.
        return argumentsHash + actionId;
    }

    public String toString() {
        // Prints the action id and all five arguments; the flag getters unbox, so an absent flag
        // key throws.
        return "ActionConversationFragmentToTocountryFragment(actionId=" + R.id.action_conversation_Fragment_to_tocountry_fragment + "){fromcountryname=" + this.getFromCountryName() + ", fromcountryflag=" + this.getFromCountryFlag() + ", tocountryname=" + this.getToCountryName() + ", tocountryflag=" + this.getToCountryFlag() + ", fragmentname=" + this.getFragmentName() + "}";
    }
}
