/*
 * Carries the same four navigation arguments as the conversation action, a from and a to country
 * name each with an int flag, but for a different fixed action id. Values sit in the `arguments`
 * map, filled through SafeArgs.putRequired in the constructor. `getArguments`, the getters,
 * `equals`, `hashCode` and `toString` all read that same map with the same key strings. Instances
 * differ only by their four stored values.
 */
package app.translate;

import android.os.Bundle;

import navhelpers.SafeArgs;
import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.HashMap;

public final class ActionFromcountryToSpeechtotext implements NavDirections {
    /**
     * This map is the single store for all four values, and every method looks them up by these
     * literal keys.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Each name is null-checked just before its pair is passed on. A null `fromcountryName` throws
     * before anything is handed over. A null `tocountryName` throws after the from pair has
     * already been passed to putRequired.
     */
    public ActionFromcountryToSpeechtotext(String fromcountryName, int fromcountryFlag,String tocountryName, int tocountryFlag ) {
        if (fromcountryName == null) {
            throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
        }
        SafeArgs.putRequired(arguments, "fromcountryname", fromcountryName, fromcountryFlag, "fromcountryflag");
        if (tocountryName == null) {
            throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
        }
        SafeArgs.putRequired(arguments, "tocountryname", tocountryName, tocountryFlag, "tocountryflag");
    }

    @Override
    public final int getActionId() {
        // Constant for every instance, and `hashCode` and `toString` also include it.
        return R.id.action_fromcountry_fragment_to_speechtotext;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys actually present are written, so a missing argument is left out of the Bundle
        // rather than written as null or 0. Flags go in as ints and names as strings.
        if (arguments.containsKey("fromcountryname")) {
            bundle.putString("fromcountryname", (String)arguments.get("fromcountryname"));
        }
        if (arguments.containsKey("fromcountryflag")) {
            bundle.putInt("fromcountryflag", (Integer)arguments.get("fromcountryflag"));
        }
        if (arguments.containsKey("tocountryname")) {
            bundle.putString("tocountryname", (String)arguments.get("tocountryname"));
        }
        if (arguments.containsKey("tocountryflag")) {
            bundle.putInt("tocountryflag", (Integer)arguments.get("tocountryflag"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A getClass match is needed before the cast below, and any other class is never equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFromcountryToSpeechtotext other = (ActionFromcountryToSpeechtotext)object;
        // Checks presence first. `get` alone could not tell an absent key from one mapped to null.
        if (arguments.containsKey("fromcountryname") != other.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromcountryname() == null ? other.getFromcountryname() != null : !getFromcountryname().equals(other.getFromcountryname())) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != other.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        // These getters unbox, so both maps must hold an Integer under `fromcountryflag` for this
        // line to complete.
        if (getFromcountryflag() != other.getFromcountryflag()) {
            return false;
        }
        if (arguments.containsKey("tocountryname") != other.arguments.containsKey("tocountryname")) {
            return false;
        }
        if (getTocountryname() == null ? other.getTocountryname() != null : !getTocountryname().equals(other.getTocountryname())) {
            return false;
        }
        if (arguments.containsKey("tocountryflag") != other.arguments.containsKey("tocountryflag")) {
            return false;
        }

        return getTocountryflag() == other.getTocountryflag();
    }

    public final int getFromcountryflag() {
        // An absent key makes `intValue` throw NullPointerException, and a stored non-Integer
        // makes the cast throw ClassCastException.
        return ((Integer)arguments.get("fromcountryflag")).intValue();
    }

    public final String getFromcountryname() {
        // Yields null for an absent key, and callers in this class null-check it.
        return (String)arguments.get("fromcountryname");
    }

    public final int getTocountryflag() {
        return ((Integer)arguments.get("tocountryflag")).intValue();
    }

    public final String getTocountryname() {
        return (String)arguments.get("tocountryname");
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // toNameHash stays 0 when tocountryname is null.
        int toNameHash = 0;
        // A null from name hashes as 0, consistent with `equals` treating two null names as equal.
        if (getFromcountryname() != null) {
            hashCode = getFromcountryname().hashCode();
        }
        else {
            hashCode = 0;
        }
        int fromFlag = getFromcountryflag();
        if (getTocountryname() != null) {
            toNameHash = getTocountryname().hashCode();
        }
        // Combines the values in the same order `equals` checks them, multiplying by 31 at each
        // step, then adds this class's action id. Example: fromcountryflag 1 with everything else
        // null or 0 gives 31^5 + 31^3 = 28629151 + 29791 = 28658942, plus the id.
        return ((((hashCode + 31) * 31 + fromFlag) * 31 + toNameHash) * 31 + getTocountryflag()) * 31 + R.id.action_fromcountry_fragment_to_speechtotext;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Output reads
        // `ActionFromcountryFragmentToSpeechtotext(actionId=<id>){fromcountryname=..., ...}`, and
        // the flag getters unbox the stored values.
        stringBuilder.append("ActionFromcountryFragmentToSpeechtotext(actionId=");
        stringBuilder.append(R.id.action_fromcountry_fragment_to_speechtotext);
        stringBuilder.append("){fromcountryname=");
        stringBuilder.append(getFromcountryname());
        stringBuilder.append(", fromcountryflag=");
        stringBuilder.append(getFromcountryflag());
        stringBuilder.append(", tocountryname=");
        stringBuilder.append(getTocountryname());
        stringBuilder.append(", tocountryflag=");
        stringBuilder.append(getTocountryflag());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
