/*
 * Declares a single lookup from a string name to a Backend.
 */
package backends;

/** Backends by name; null for a name that is not registered. */
public interface BackendRegistry {
    Backend get(String name);
}
