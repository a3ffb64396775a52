package app.translate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the same five arguments as FromcountryFragmentArgs, but equals, hashCode, fromBundle and
 * toString take the from fields first.
 */
public final class TocountryFragmentArgs implements NavArgs {
    /**
     * The map is public and untyped, so any code can put values here. A wrong type surfaces only
     * as a ClassCastException in a getter.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TocountryFragmentArgs tocountryfragmentargs = (TocountryFragmentArgs)object;
        // Presence is checked before the value, so an absent key differs from a key mapped to
        // null.
        if (arguments.containsKey("fromcountryname") != tocountryfragmentargs.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromcountryname() == null ? tocountryfragmentargs.getFromcountryname() != null : !getFromcountryname().equals(tocountryfragmentargs.getFromcountryname())) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != tocountryfragmentargs.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        // The int getters unbox, so this throws NullPointerException when both maps lack the flag.
        if (getFromcountryflag() != tocountryfragmentargs.getFromcountryflag()) {
            return false;
        }
        if (arguments.containsKey("tocountryname") != tocountryfragmentargs.arguments.containsKey("tocountryname")) {
            return false;
        }
        if (getTocountryname() == null ? tocountryfragmentargs.getTocountryname() != null : !getTocountryname().equals(tocountryfragmentargs.getTocountryname())) {
            return false;
        }
        if (arguments.containsKey("tocountryflag") != tocountryfragmentargs.arguments.containsKey("tocountryflag")) {
            return false;
        }
        if (getTocountryflag() != tocountryfragmentargs.getTocountryflag()) {
            return false;
        }
        if (arguments.containsKey("fragmentname") != tocountryfragmentargs.arguments.containsKey("fragmentname")) {
            return false;
        }
        return getFragmentname() == null ? tocountryfragmentargs.getFragmentname() == null : getFragmentname().equals(tocountryfragmentargs.getFragmentname());
    }

    public final String getFragmentname() {
        return (String)arguments.get("fragmentname");
    }

    /**
     * Throws NullPointerException when the key is absent. fromBundle always stores it.
     */
    public final int getFromcountryflag() {
        return ((Integer)arguments.get("fromcountryflag")).intValue();
    }

    public final String getFromcountryname() {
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
        if (getFromcountryname() != null) {
            hashCode = getFromcountryname().hashCode();
        } else {
            hashCode = 0;
        }
        // Field order changes the result. Example: with null names, fromcountryflag 1 and
        // tocountryflag 0, the result is 962 * 29791 = 28658942. Swapping the two flags gives
        // 923522 * 31 = 28629182.
        return ((((hashCode + 31) * 31 + getFromcountryflag()) * 31 + (getTocountryname() != null ? getTocountryname().hashCode() : 0)) * 31 + getTocountryflag()) * 31 + (getFragmentname() != null ? getFragmentname().hashCode() : 0);
    }

    /**
     * Reads the keys in a fixed order and throws IllegalArgumentException at the first one that is
     * missing or holds a null string. Later keys are then not checked.
     */
    public static TocountryFragmentArgs fromBundle(Bundle bundle) {
        TocountryFragmentArgs tocountryfragmentargs = new TocountryFragmentArgs();
        // Must come before the first read so the bundle unparcels with this app's class loader.
        bundle.setClassLoader(TocountryFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("fromcountryname")) {
            throw new IllegalArgumentException("Required argument \"fromcountryname\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("fromcountryname");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
        }
        tocountryfragmentargs.arguments.put("fromcountryname", string);
        if (!bundle.containsKey("fromcountryflag")) {
            throw new IllegalArgumentException("Required argument \"fromcountryflag\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 for a key holding another type, so only presence is validated.
        int fromcountryflag = bundle.getInt("fromcountryflag");
        tocountryfragmentargs.arguments.put("fromcountryflag", Integer.valueOf(fromcountryflag));
        if (!bundle.containsKey("tocountryname")) {
            throw new IllegalArgumentException("Required argument \"tocountryname\" is missing and does not have an android:defaultValue");
        }
        string = bundle.getString("tocountryname");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
        }
        tocountryfragmentargs.arguments.put("tocountryname", string);
        if (!bundle.containsKey("tocountryflag")) {
            throw new IllegalArgumentException("Required argument \"tocountryflag\" is missing and does not have an android:defaultValue");
        }
        int tocountryflag = bundle.getInt("tocountryflag");
        tocountryfragmentargs.arguments.put("tocountryflag", Integer.valueOf(tocountryflag));
        if (!bundle.containsKey("fragmentname")) {
            throw new IllegalArgumentException("Required argument \"fragmentname\" is missing and does not have an android:defaultValue");
        }
        // fragmentname is required here too, so a bundle from the action classes' getArguments,
        // which lack it, is rejected.
        String string2 = bundle.getString("fragmentname");
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"fragmentname\" is marked as non-null but was passed a null value.");
        }
        tocountryfragmentargs.arguments.put("fragmentname", string2);
        return tocountryfragmentargs;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("tocountry_fragmentArgs{fromcountryname=");
        stringBuilder.append(getFromcountryname());
        stringBuilder.append(", fromcountryflag=");
        stringBuilder.append(getFromcountryflag());
        stringBuilder.append(", tocountryname=");
        stringBuilder.append(getTocountryname());
        stringBuilder.append(", tocountryflag=");
        stringBuilder.append(getTocountryflag());
        stringBuilder.append(", fragmentname=");
        stringBuilder.append(getFragmentname());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
