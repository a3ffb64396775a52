/*
 * Holds the five arguments read from a navigation Bundle: target and source country names, an int
 * flag for each, and a fragment name. `fromBundle` is the method in this file that fills the
 * `arguments` map. It checks for a missing key and for a null string, and throws
 * IllegalArgumentException for either. An instance it returns therefore has all five keys, with
 * non-null names. The getters, `equals`, `hashCode` and `toString` read the same map, in
 * to-then-from-then-fragment order.
 */
package app.translate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class FromcountryFragmentArgs implements NavArgs {
    /**
     * Filled by `fromBundle`. An instance made with the implicit constructor starts empty.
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
        FromcountryFragmentArgs other = (FromcountryFragmentArgs)object;
        // Each key is compared by presence first and then by value, because `get` cannot tell
        // absent from null. The order is to name, to flag, from name, from flag, fragment name.
        if (arguments.containsKey("tocountryname") != other.arguments.containsKey("tocountryname")) {
            return false;
        }
        if (getTocountryname() == null ? other.getTocountryname() != null : !getTocountryname().equals(other.getTocountryname())) {
            return false;
        }
        if (arguments.containsKey("tocountryflag") != other.arguments.containsKey("tocountryflag")) {
            return false;
        }
        // The flag getters unbox, so this comparison needs both maps to hold the flag keys.
        if (getTocountryflag() != other.getTocountryflag()) {
            return false;
        }
        if (arguments.containsKey("fromcountryname") != other.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromcountryname() == null ? other.getFromcountryname() != null : !getFromcountryname().equals(other.getFromcountryname())) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != other.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        if (getFromcountryflag() != other.getFromcountryflag()) {
            return false;
        }
        if (arguments.containsKey("fragmentname") != other.arguments.containsKey("fragmentname")) {
            return false;
        }
        // Two null fragment names count as equal, and one null against one non-null does not.
        return getFragmentname() == null ? other.getFragmentname() == null : getFragmentname().equals(other.getFragmentname());
    }

    public final String getFragmentname() {
        return (String)arguments.get("fragmentname");
    }

    public final int getFromcountryflag() {
        // On an empty map this unboxes null and throws NullPointerException.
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
        if (getTocountryname() != null) {
            hashCode = getTocountryname().hashCode();
        } else {
            hashCode = 0;
        }
        // Combines the to name, to flag, from name, from flag and fragment name hashes with factor
        // 31, null strings counting as 0. Example: names null and tocountryflag 2 with
        // fromcountryflag 0 gives ((((0+31)·31+2)·31+0)·31+0)·31 = 28688733.
        return ((((hashCode + 31) * 31 + getTocountryflag()) * 31 + (getFromcountryname() != null ? getFromcountryname().hashCode() : 0)) * 31 + getFromcountryflag()) * 31 + (getFragmentname() != null ? getFragmentname().hashCode() : 0);
    }

    public static FromcountryFragmentArgs fromBundle(Bundle bundle) {
        FromcountryFragmentArgs args = new FromcountryFragmentArgs();
        // Sets the class loader before any read, so the Bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(FromcountryFragmentArgs.class.getClassLoader());
        // The containsKey test gives an absent key its own "missing" message. A key present with a
        // null value reaches the non-null check below instead.
        if (!bundle.containsKey("tocountryname")) {
            throw new IllegalArgumentException("Required argument \"tocountryname\" is missing and does not have an android:defaultValue");
        }
        String countryName = bundle.getString("tocountryname");
        if (countryName == null) {
            throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("tocountryname", countryName);
        if (!bundle.containsKey("tocountryflag")) {
            throw new IllegalArgumentException("Required argument \"tocountryflag\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getInt returns 0 for an absent key or a non-int value. The containsKey check
        // above is what separates a missing flag from a real 0.
        int tocountryflag = bundle.getInt("tocountryflag");
        args.arguments.put("tocountryflag", Integer.valueOf(tocountryflag));
        if (!bundle.containsKey("fromcountryname")) {
            throw new IllegalArgumentException("Required argument \"fromcountryname\" is missing and does not have an android:defaultValue");
        }
        // `countryName` is reused here for the source name after the target name was stored.
        countryName = bundle.getString("fromcountryname");
        if (countryName == null) {
            throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("fromcountryname", countryName);
        if (!bundle.containsKey("fromcountryflag")) {
            throw new IllegalArgumentException("Required argument \"fromcountryflag\" is missing and does not have an android:defaultValue");
        }
        int fromcountryflag = bundle.getInt("fromcountryflag");
        args.arguments.put("fromcountryflag", Integer.valueOf(fromcountryflag));
        if (!bundle.containsKey("fragmentname")) {
            throw new IllegalArgumentException("Required argument \"fragmentname\" is missing and does not have an android:defaultValue");
        }
        // The fragment name is required and non-null, exactly like the two country names.
        String fragmentname = bundle.getString("fragmentname");
        if (fragmentname == null) {
            throw new IllegalArgumentException("Argument \"fragmentname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("fragmentname", fragmentname);
        return args;
    }

    @Override
    public final String toString() {
        // The label starts with `fromcountry_fragmentArgs`, not the class name, and the flag
        // getters unbox while building the text.
        StringBuilder stringBuilder = new StringBuilder("fromcountry_fragmentArgs{tocountryname=");
        stringBuilder.append(getTocountryname());
        stringBuilder.append(", tocountryflag=");
        stringBuilder.append(getTocountryflag());
        stringBuilder.append(", fromcountryname=");
        stringBuilder.append(getFromcountryname());
        stringBuilder.append(", fromcountryflag=");
        stringBuilder.append(getFromcountryflag());
        stringBuilder.append(", fragmentname=");
        stringBuilder.append(getFragmentname());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
