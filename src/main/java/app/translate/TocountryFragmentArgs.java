/*
 * Parses five required arguments from a navigation Bundle: source and target country names, an int
 * flag for each, and a fragment name. `fromBundle` stores them in the `arguments` map and throws
 * IllegalArgumentException when any key is absent or any string is null. A returned instance
 * therefore always carries all five keys. The getters, `equals`, `hashCode` and `toString` read
 * the same map, in from-then-to-then-fragment order.
 */
package app.translate;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class TocountryFragmentArgs implements NavArgs {
    /**
     * Populated only by `fromBundle` within this class. A directly constructed instance has no
     * entries.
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
        TocountryFragmentArgs other = (TocountryFragmentArgs)object;
        // For each key, presence is checked before value, since an absent key and one mapped to
        // null both `get` as null. The order is from name, from flag, to name, to flag, fragment
        // name.
        if (arguments.containsKey("fromcountryname") != other.arguments.containsKey("fromcountryname")) {
            return false;
        }
        if (getFromcountryname() == null ? other.getFromcountryname() != null : !getFromcountryname().equals(other.getFromcountryname())) {
            return false;
        }
        if (arguments.containsKey("fromcountryflag") != other.arguments.containsKey("fromcountryflag")) {
            return false;
        }
        // These getters unbox the stored Integer, so both sides need the flag keys present.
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
        if (getTocountryflag() != other.getTocountryflag()) {
            return false;
        }
        if (arguments.containsKey("fragmentname") != other.arguments.containsKey("fragmentname")) {
            return false;
        }
        // Null equals null for the fragment name. Otherwise String.equals decides.
        return getFragmentname() == null ? other.getFragmentname() == null : getFragmentname().equals(other.getFragmentname());
    }

    public final String getFragmentname() {
        return (String)arguments.get("fragmentname");
    }

    public final int getFromcountryflag() {
        // Throws NullPointerException when the key is absent, as on a map that `fromBundle` never
        // filled.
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
        // Folds the from name, from flag, to name, to flag and fragment name with factor 31, null
        // strings counting as 0. Example: all names null, fromcountryflag 1, tocountryflag 0 gives
        // ((((0+31)·31+1)·31+0)·31+0)·31 = 28629151 + 29791 = 28658942.
        return ((((hashCode + 31) * 31 + getFromcountryflag()) * 31 + (getTocountryname() != null ? getTocountryname().hashCode() : 0)) * 31 + getTocountryflag()) * 31 + (getFragmentname() != null ? getFragmentname().hashCode() : 0);
    }

    public static TocountryFragmentArgs fromBundle(Bundle bundle) {
        TocountryFragmentArgs args = new TocountryFragmentArgs();
        // The loader is set first, so values are unparceled with this class's loader before any
        // key is read.
        bundle.setClassLoader(TocountryFragmentArgs.class.getClassLoader());
        // Missing keys and null values produce different IllegalArgumentException messages,
        // because the containsKey test runs before the null check.
        if (!bundle.containsKey("fromcountryname")) {
            throw new IllegalArgumentException("Required argument \"fromcountryname\" is missing and does not have an android:defaultValue");
        }
        String countryName = bundle.getString("fromcountryname");
        if (countryName == null) {
            throw new IllegalArgumentException("Argument \"fromcountryname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("fromcountryname", countryName);
        if (!bundle.containsKey("fromcountryflag")) {
            throw new IllegalArgumentException("Required argument \"fromcountryflag\" is missing and does not have an android:defaultValue");
        }
        // getInt yields 0 for a missing key or a value of another type, so only the containsKey
        // test above tells a missing flag from a stored 0.
        int fromcountryflag = bundle.getInt("fromcountryflag");
        args.arguments.put("fromcountryflag", Integer.valueOf(fromcountryflag));
        if (!bundle.containsKey("tocountryname")) {
            throw new IllegalArgumentException("Required argument \"tocountryname\" is missing and does not have an android:defaultValue");
        }
        // `countryName` is reassigned for the target name after the source name has been stored.
        countryName = bundle.getString("tocountryname");
        if (countryName == null) {
            throw new IllegalArgumentException("Argument \"tocountryname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("tocountryname", countryName);
        if (!bundle.containsKey("tocountryflag")) {
            throw new IllegalArgumentException("Required argument \"tocountryflag\" is missing and does not have an android:defaultValue");
        }
        int tocountryflag = bundle.getInt("tocountryflag");
        args.arguments.put("tocountryflag", Integer.valueOf(tocountryflag));
        if (!bundle.containsKey("fragmentname")) {
            throw new IllegalArgumentException("Required argument \"fragmentname\" is missing and does not have an android:defaultValue");
        }
        // The fragment name is required and non-null, the same as both country names.
        String fragmentname = bundle.getString("fragmentname");
        if (fragmentname == null) {
            throw new IllegalArgumentException("Argument \"fragmentname\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("fragmentname", fragmentname);
        return args;
    }

    @Override
    public final String toString() {
        // The label reads `tocountry_fragmentArgs{...}` rather than the class name. The flag
        // getters unbox while the text is built.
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
