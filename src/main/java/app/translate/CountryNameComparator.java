/*
 * Orders Country objects by countryName through compareValues, which ranks a null name first;
 * other element types fail the cast.
 */
package app.translate;

import java.util.Comparator;

public final class CountryNameComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Country)t).countryName, ((Country)t2).countryName);
    }
}
