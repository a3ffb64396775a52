/*
 * Supplier interface whose get returns Object, so callers cast the result themselves.
 */
package ads.internal;

public interface ValueSupplier<T> {
    Object get();
}
