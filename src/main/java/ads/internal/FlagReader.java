/*
 * Four typed getters, each taking a key and a primitive fallback and returning the boxed type.
 */
package ads.internal;

// Typed reads of stored flag values.
public interface FlagReader {
    Double getDouble(String key, double defaultValue);

    String getString(String key, String defaultValue);

    Long getLong(String key, long defaultValue);

    Boolean getBoolean(String key, boolean defaultValue);
}
