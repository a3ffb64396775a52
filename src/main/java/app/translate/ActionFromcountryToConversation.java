/*
 * Packages a source country name and flag plus a target country name and flag for one fixed
 * navigation action. All four values live in the `arguments` HashMap under lowercase string keys.
 * The constructor hands each name and flag pair to SafeArgs.putRequired. `getArguments`, the
 * getters, `equals`, `hashCode` and `toString` all read back from that same map. Two instances can
 * differ only in their argument values, because `getActionId` returns one constant.
 */
package app.translate;

import android.os.Bundle;

import navhelpers.SafeArgs;
import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.HashMap;

public final class ActionFromcountryToConversation implements NavDirections {
    /**
     * Every method here reads these exact string keys, so a key renamed in one method must be
     * renamed in all of them.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null name throws IllegalArgumentException. Flags are primitive ints and cannot be null.
     * The from pair is handed to putRequired before the to name is checked, so a null
     * `tocountryName` throws only after that first call has already run.
     */
    public ActionFromcountryToConversation(String fromcountryName, int fromcountryFlag,String tocountryName, int tocountryFlag ) {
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
        // Every instance returns this same resource id, and `hashCode` and `toString` also mix it
        // in.
        return R.id.action_fromcountry_fragment_to_conversation_Fragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only when present, so an absent key leaves no entry in the Bundle
        // instead of writing null or 0. The receiver must read names with getString and flags with
        // getInt to match the puts here.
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
        // Compares exact classes, so only another instance of this final class can be equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFromcountryToConversation other = (ActionFromcountryToConversation)object;
        // Key presence is compared before the value, because `get` returns null both for an absent
        // key and for a key mapped to null. Presence tells those two cases apart.
        if (arguments.containsKey("fromcountryname") != other.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromcountryname() == null ? other.getFromcountryname() != null : !getFromcountryname().equals(other.getFromcountryname())) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != other.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        // Both getters unbox the stored Integer, so this comparison needs `fromcountryflag` to
        // hold an Integer on both sides.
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
        // Casts the map value and unboxes it. An absent key gives NullPointerException and a
        // non-Integer value gives ClassCastException.
        return ((Integer)arguments.get("fromcountryflag")).intValue();
    }

    public final String getFromcountryname() {
        // Returns null when the key is absent, and `equals` and `hashCode` handle that null
        // explicitly.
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
        int toNameHash = 0;
        // A null name contributes 0 to the hash, matching how `equals` treats two null names as
        // equal.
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
        // Folds the values in the same order that `equals` compares them, each step multiplying by
        // 31, then adds the action id. With both names null and both flags 0 the sum before the id
        // is 31^5 = 28629151. Overflow wraps in int arithmetic.
        return ((((hashCode + 31) * 31 + fromFlag) * 31 + toNameHash) * 31 + getTocountryflag()) * 31 + R.id.action_fromcountry_fragment_to_conversation_Fragment;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as
        // `ActionFromcountryFragmentToConversationFragment(actionId=<id>){fromcountryname=...,
        // fromcountryflag=..., tocountryname=..., tocountryflag=...}`. The flag getters unbox here
        // too.
        stringBuilder.append("ActionFromcountryFragmentToConversationFragment(actionId=");
        stringBuilder.append(R.id.action_fromcountry_fragment_to_conversation_Fragment);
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
