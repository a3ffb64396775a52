/*
 * Destination-side reader for the four country arguments. fromBundle validates a Bundle and copies
 * each value into a HashMap, and the getters, equals, hashCode and toString read from that map.
 * Unlike the two action classes it has no fragmentname entry, so that key in an incoming Bundle is
 * ignored.
 */
package app.translate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the translator screen. Implements the NavArgs interface.
 */
public final class TranslatorArgs implements NavArgs {

    /**
     * Filled only by fromBundle. An instance made with the default constructor has an empty map,
     * where the String getters return null and the flag getters throw.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Creates an instance of TranslatorArgs from a Bundle.
     *
     * @param bundle The Bundle containing the navigation arguments.
     * @return A new instance of TranslatorArgs.
     * @throws IllegalArgumentException if any required arguments are missing or null.
     */
    public static TranslatorArgs fromBundle(Bundle bundle) {
        TranslatorArgs __result = new TranslatorArgs();
        // Set before any read so the Bundle unparcels its contents with this app's class loader; a
        // null bundle fails here with NullPointerException.
        bundle.setClassLoader(TranslatorArgs.class.getClassLoader());

        // Keys are checked in turn and the first failure throws, so a Bundle missing both names
        // reports only fromcountryname.
        if (bundle.containsKey("fromcountryname")) {
            String fromcountryname;
            fromcountryname = bundle.getString("fromcountryname");
            // containsKey is true for a key stored as null, which is why the value is checked
            // separately.
            if (fromcountryname == null) {
                throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fromcountryname", fromcountryname);
        } else {
            throw new IllegalArgumentException("Required argument \"fromcountryname\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("fromcountryflag")) {
            int fromcountryflag;
            // Ints cannot be null, so only presence is checked; getInt returns 0 if the key holds
            // a non-int value.
            fromcountryflag = bundle.getInt("fromcountryflag");
            __result.arguments.put("fromcountryflag", fromcountryflag);
        } else {
            throw new IllegalArgumentException("Required argument \"fromcountryflag\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("tocountryname")) {
            String tocountryname;
            tocountryname = bundle.getString("tocountryname");
            if (tocountryname == null) {
                throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tocountryname", tocountryname);
        } else {
            throw new IllegalArgumentException("Required argument \"tocountryname\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("tocountryflag")) {
            int tocountryflag;
            tocountryflag = bundle.getInt("tocountryflag");
            __result.arguments.put("tocountryflag", tocountryflag);
        } else {
            throw new IllegalArgumentException("Required argument \"tocountryflag\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getFromCountryName() {
        return (String) arguments.get("fromcountryname");
    }

    public int getFromCountryFlag() {
        return (int) arguments.get("fromcountryflag");
    }

    public String getToCountryName() {
        return (String) arguments.get("tocountryname");
    }

    public int getToCountryFlag() {
        return (int) arguments.get("tocountryflag");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TranslatorArgs that = (TranslatorArgs) object;
        // Same presence-then-value order as the action classes. For instances built by fromBundle
        // all four keys are present, so the flag getters do not throw here.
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
        if (arguments.containsKey("tocountryname") != that.arguments.containsKey("tocountryname")) {
            return false;
        }
        if (getToCountryName() != null ? !getToCountryName().equals(that.getToCountryName()) : that.getToCountryName() != null) {
            return false;
        }
        if (arguments.containsKey("tocountryflag") != that.arguments.containsKey("tocountryflag")) {
            return false;
        }
        // As the last field, this comparison decides equality once all earlier fields match.
        return getToCountryFlag() == that.getToCountryFlag();
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // There is no action id term here, unlike the actions. Example: two args differing only in
        // tocountryflag, 3 versus 4, get hashes exactly 1 apart, because that flag is folded in
        // last.
        __result = 31 * __result + (getFromCountryName() != null ? getFromCountryName().hashCode() : 0);
        __result = 31 * __result + getFromCountryFlag();
        __result = 31 * __result + (getToCountryName() != null ? getToCountryName().hashCode() : 0);
        __result = 31 * __result + getToCountryFlag();
        return __result;
    }

    @Override
    public String toString() {
        // Gives TranslatorArgs{fromcountryname=..., fromcountryflag=..., tocountryname=...,
        // tocountryflag=...}, in the same field order fromBundle reads them.
        return new StringBuilder("TranslatorArgs{fromcountryname=").append(getFromCountryName())
                .append(", fromcountryflag=").append(getFromCountryFlag()).append(", tocountryname=").append(getToCountryName())
                .append(", tocountryflag=").append(getToCountryFlag()).append("}").toString();
    }
}
