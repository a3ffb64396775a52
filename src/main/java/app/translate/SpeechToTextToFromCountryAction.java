/*
 * Navigation directions for the action_speechtotext_to_fromcountry_fragment id. The constructor
 * fills one HashMap with the to-country name and flag, then the from-country pair, then
 * fragmentname "stt". getArguments, the getters, equals, hashCode and toString all read back from
 * that map. The constructor takes the to-country pair first, the reverse of
 * SpeechToTextToToCountryAction's order.
 */
package app.translate;

import android.os.Bundle;

import navhelpers.SafeArgs;
import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.HashMap;

public final class SpeechToTextToFromCountryAction implements NavDirections {
    /**
     * Holds every argument under its Bundle key, and the getters expect String names and Integer
     * flags. The map is public and mutable, so outside writes change what getArguments sends.
     */
    public final HashMap arguments;

    public SpeechToTextToFromCountryAction(String tocountryname, int tocountryflag, String fromcountryname, int fromcountryflag) {
        arguments = new HashMap();
        SafeArgs.putRequired(arguments, "tocountryname", tocountryname, tocountryflag, "tocountryflag");
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryname, fromcountryflag, "fromcountryflag");
        // Set on every instance, so each Bundle from this action carries fragmentname "stt".
        arguments.put("fragmentname", "stt");
    }

    @Override
    public Bundle getArguments() {
        // Keys missing from the map are skipped rather than written as null or 0.
        Bundle __result = new Bundle();
        if (arguments.containsKey("tocountryname")) {
            String tocountryname = (String) arguments.get("tocountryname");
            __result.putString("tocountryname", tocountryname);
        }
        if (arguments.containsKey("tocountryflag")) {
            int tocountryflag = (int) arguments.get("tocountryflag");
            __result.putInt("tocountryflag", tocountryflag);
        }
        if (arguments.containsKey("fromcountryname")) {
            String fromcountryname = (String) arguments.get("fromcountryname");
            __result.putString("fromcountryname", fromcountryname);
        }
        if (arguments.containsKey("fromcountryflag")) {
            int fromcountryflag = (int) arguments.get("fromcountryflag");
            __result.putInt("fromcountryflag", fromcountryflag);
        }
        if (arguments.containsKey("fragmentname")) {
            String fragmentname = (String) arguments.get("fragmentname");
            __result.putString("fragmentname", fragmentname);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // This fixed id is also folded into hashCode and printed by toString.
        return R.id.action_speechtotext_to_fromcountry_fragment;
    }

    public String getToCountryName() {
        return (String) arguments.get("tocountryname");
    }

    public int getToCountryFlag() {
        // Unboxing cast that throws NullPointerException if the key is absent or maps to null,
        // whereas the String getters just return null.
        return (int) arguments.get("tocountryflag");
    }

    public String getFromCountryName() {
        return (String) arguments.get("fromcountryname");
    }

    public int getFromCountryFlag() {
        return (int) arguments.get("fromcountryflag");
    }

    public String getFragmentName() {
        return (String) arguments.get("fragmentname");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpeechToTextToFromCountryAction that = (SpeechToTextToFromCountryAction) object;
        // For each field, key presence is compared before the value, so a missing key never equals
        // a key mapped to null.
        if (arguments.containsKey("tocountryname") != that.arguments.containsKey("tocountryname")) {
            return false;
        }
        if (getToCountryName() != null ? !getToCountryName().equals(that.getToCountryName()) : that.getToCountryName() != null) {
            return false;
        }
        if (arguments.containsKey("tocountryflag") != that.arguments.containsKey("tocountryflag")) {
            return false;
        }
        // Both flags are unboxed here, so this throws when both maps lack the key, because the
        // presence check above passes in that case.
        if (getToCountryFlag() != that.getToCountryFlag()) {
            return false;
        }
        if (arguments.containsKey("fromcountryname") != that.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromCountryName() != null ? !getFromCountryName().equals(that.getFromCountryName()) : that.getFromCountryName() != null) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != that.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        if (getFromCountryFlag() != that.getFromCountryFlag()) {
            return false;
        }
        if (arguments.containsKey("fragmentname") != that.arguments.containsKey("fragmentname")) {
            return false;
        }
        if (getFragmentName() != null ? !getFragmentName().equals(that.getFragmentName()) : that.getFragmentName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Fields are folded in the same order as equals, as result = 31 * result + field, with
        // null names counted as 0.
        result = 31 * result + (getToCountryName() != null ? getToCountryName().hashCode() : 0);
        // Example: two actions differing only in tocountryflag, 3 versus 4, get hashes 31^4 =
        // 923521 apart, because four more terms follow this one.
        result = 31 * result + getToCountryFlag();
        result = 31 * result + (getFromCountryName() != null ? getFromCountryName().hashCode() : 0);
        result = 31 * result + getFromCountryFlag();
        result = 31 * result + (getFragmentName() != null ? getFragmentName().hashCode() : 0);
        // action id
        result = 31 * result + R.id.action_speechtotext_to_fromcountry_fragment;
        return result;
    }

    @Override
    public String toString() {
        // Prints ActionSpeechtotextToFromcountryFragment(actionId=<id>){tocountryname=...,
        // tocountryflag=..., fromcountryname=..., fromcountryflag=..., fragmentname=stt}. A
        // missing flag key makes it throw.
        return new StringBuilder("ActionSpeechtotextToFromcountryFragment(actionId=")
                .append(R.id.action_speechtotext_to_fromcountry_fragment).append("){tocountryname=").append(getToCountryName())
                .append(", tocountryflag=").append(getToCountryFlag()).append(", fromcountryname=").append(getFromCountryName())
                .append(", fromcountryflag=").append(getFromCountryFlag()).append(", fragmentname=").append(getFragmentName())
                .append("}").toString();
    }
}
