/*
 * Carries four navigation arguments (source and target country names, plus an int flag for each)
 * for the action whose id is R.id.action_tocountry_fragment_to_conversation_Fragment. Values sit
 * in a raw HashMap under lowercase keys. The constructor fills all four keys, so the getters,
 * getArguments, equals and hashCode always find them present. getArguments copies the values into
 * a Bundle under the same keys, and equals and hashCode compare the stored values, so two
 * instances built from the same countries and flags are equal.
 */
package app.translate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class ActionTocountryToConversation implements NavDirections {
    /**
     * Raw map from key to value: names are stored as String and flags are autoboxed to Integer,
     * which the getters read back through Number.intValue.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null name throws IllegalArgumentException. The from-name is checked before anything is
     * stored, and the to-name only after the from-pair is already in the map. In either case the
     * exception aborts construction, so no half-filled instance escapes.
     */
    public ActionTocountryToConversation(@NotNull String fromCountryName, int fromCountryFlag, @NotNull String toCountryName, int toCountryFlag) {
        if (fromCountryName == null) {
            throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("fromcountryname", fromCountryName);
            this.arguments.put("fromcountryflag", fromCountryFlag);
            if (toCountryName == null) {
                throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tocountryname", toCountryName);
                this.arguments.put("tocountryflag", toCountryFlag);
            }
        }
    }

    /**
     * The cast cannot fail, because the constructor stores only a String under this key.
     */
    @NotNull
    public final String getFromCountryName() {
        return (String)this.arguments.get("fromcountryname");
    }

    /**
     * Unboxes the stored Integer. A missing key would throw NullPointerException here, but the
     * constructor always sets it.
     */
    public final int getFromCountryFlag() {
        return ((Number)this.arguments.get("fromcountryflag")).intValue();
    }

    @NotNull
    public final String getToCountryName() {
        return (String)this.arguments.get("tocountryname");
    }

    public final int getToCountryFlag() {
        return ((Number)this.arguments.get("tocountryflag")).intValue();
    }

    @Override
    public int getActionId() {
        return R.id.action_tocountry_fragment_to_conversation_Fragment;
    }

    /**
     * Builds a new Bundle on each call and copies each key only if present. Since the constructor
     * sets all four, the Bundle always holds fromcountryname and tocountryname as strings and
     * fromcountryflag and tocountryflag as ints.
     */
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fromcountryname")) {
            String fromCountryName = (String)this.arguments.get("fromcountryname");
            bundle.putString("fromcountryname", fromCountryName);
        }

        if (this.arguments.containsKey("fromcountryflag")) {
            int fromCountryFlag = ((Number)this.arguments.get("fromcountryflag")).intValue();
            bundle.putInt("fromcountryflag", fromCountryFlag);
        }

        if (this.arguments.containsKey("tocountryname")) {
            String toCountryName = (String)this.arguments.get("tocountryname");
            bundle.putString("tocountryname", toCountryName);
        }

        if (this.arguments.containsKey("tocountryflag")) {
            int toCountryFlag = ((Number)this.arguments.get("tocountryflag")).intValue();
            bundle.putInt("tocountryflag", toCountryFlag);
        }

        return bundle;
    }

    /**
     * Requires the exact same class, so a subclass never compares equal. Then, for each key,
     * presence must agree on both sides. Names are compared with String.equals, with null equal
     * only to null, and flags are compared as ints.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null && ActionTocountryToConversation.class == o.getClass()) {
                ActionTocountryToConversation that = (ActionTocountryToConversation)o;
                if (this.arguments.containsKey("fromcountryname") != that.arguments.containsKey("fromcountryname")) {
                    return false;
                }

                if (this.getFromCountryName() != null) {
                    if (!this.getFromCountryName().equals(that.getFromCountryName())) {
                        return false;
                    }
                } else if (that.getFromCountryName() != null) {
                    return false;
                }

                if (this.arguments.containsKey("fromcountryflag") != that.arguments.containsKey("fromcountryflag")) {
                    return false;
                }

                if (this.getFromCountryFlag() != that.getFromCountryFlag()) {
                    return false;
                }

                if (this.arguments.containsKey("tocountryname") != that.arguments.containsKey("tocountryname")) {
                    return false;
                }

                if (this.getToCountryName() != null) {
                    if (!this.getToCountryName().equals(that.getToCountryName())) {
                        return false;
                    }
                } else if (that.getToCountryName() != null) {
                    return false;
                }

                if (this.arguments.containsKey("tocountryflag") != that.arguments.containsKey("tocountryflag")) {
                    return false;
                }

                if (this.getToCountryFlag() != that.getToCountryFlag()) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Folds the four values into a hash with multiplier 31, starting from 31 for the from-name.
     * Example: if the from-name hashes to 10 and its flag is 2, the first step gives 31*(31+10)+2
     * = 1273. Int overflow in later steps wraps silently.
     */
    public int hashCode() {
        int fromNameHash = this.getFromCountryName() != null ? this.getFromCountryName().hashCode() : 0;
        int result = 31 * (31 + fromNameHash) + this.getFromCountryFlag();
        int toNameHash = this.getToCountryName() != null ? this.getToCountryName().hashCode() : 0;
        result = 31 * (31 * result + toNameHash) + this.getToCountryFlag();
        // The action id is mixed in last, so directions to another action with the same arguments
        // usually hash differently.
        result = result * 31 + R.id.action_tocountry_fragment_to_conversation_Fragment;
        return result;
    }

    /**
     * Lists all four arguments in constructor order after a fixed label and the numeric action id
     * resource value.
     */
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionTocountryFragmentToConversationFragment(actionId=").append(R.id.action_tocountry_fragment_to_conversation_Fragment).append("){");
        builder.append("fromcountryname=").append(this.getFromCountryName()).append(", ");
        builder.append("fromcountryflag=").append(this.getFromCountryFlag()).append(", ");
        builder.append("tocountryname=").append(this.getToCountryName()).append(", ");
        builder.append("tocountryflag=").append(this.getToCountryFlag());
        builder.append("}");
        return builder.toString();
    }
}
