/*
 * Value class for one selectable country: display name, flag drawable int, a code and a separate
 * code named for speech recognition. equals compares all four fields, hashCode folds the same
 * four, and toString prints them.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    public String code;

    public int arImage;


    public String codeForSpeechRecognizer;
    public String countryName;
    public Country(String countryName, int arImage, String code, String codeForSpeechRecognizer) {

        this.countryName = countryName;
        this.arImage = arImage;
        this.code = code;
        this.codeForSpeechRecognizer = codeForSpeechRecognizer;
    }
    /**
     * Uses Intrinsics.areEqual for the strings, so null fields compare equal to null; any subclass
     * instance with the same fields also counts as equal.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        if (!Intrinsics.areEqual(this.countryName, country.countryName)) {
            return false;
        }
        if (arImage != country.arImage) {
            return false;
        }
        if (!Intrinsics.areEqual(code, country.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(codeForSpeechRecognizer, country.codeForSpeechRecognizer)) {
            return false;
        }
        return true;
    }
    /**
     * Unlike equals, this calls hashCode on each string directly, so countryName, code and
     * codeForSpeechRecognizer must be non-null. Fields fold in the order countryName, arImage,
     * code, codeForSpeechRecognizer with a multiplier of 31.
     */
    @Override
    public final int hashCode() {

        return this.codeForSpeechRecognizer.hashCode() + ((this.code.hashCode() + (((this.countryName.hashCode() * 31) + this.arImage) * 31)) * 31);
    }
    @Override
    public String toString() {

        // Lists all four fields in constructor order.
        StringBuilder stringBuilder = new StringBuilder("CountryCountry(countryName=");
        stringBuilder.append(this.countryName);
        stringBuilder.append(", arImage=");
        stringBuilder.append(this.arImage);
        stringBuilder.append(", code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", codeForSpeechRecognizer=");
        stringBuilder.append(this.codeForSpeechRecognizer);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
