/*
 * Wraps a Provider so its value is computed at most once and then cached, using double-checked
 * locking on a volatile field. The first get calls the delegate under the instance lock, checks
 * for a conflicting re-entrant result, caches the value and drops the delegate.
 */
package di;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link DoubleCheck} wrapper for any {@link Provider}.
     * The provider instance returned by this method caches its value.
     */
    public static <P extends Provider<T>, T> Provider<T> scopedOf(P delegate) {
        // A provider that already caches is returned as is, so wrapping twice adds no second lock
        // layer.
        if (delegate instanceof DoubleCheck) return delegate;
        return new DoubleCheck<>(delegate);
    }

    public static Object checkSameResult(Object first, Object second) {
        boolean firstInitialized = first != UNINITIALIZED;
        // Only a filled slot holding a different object is an error; the same reference, or a
        // still-empty slot, passes.
        if (firstInitialized && first != second) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + first
                            + " & "
                            + second
                            + ". This is likely due to a circular "
                            + "dependency.");
        }
        return second;
    }

    @Override
    public final T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read inside the lock, because another thread may have filled the value while
                // this one waited.
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Normally value is still UNINITIALIZED here. It differs only if
                    // delegate.get() re-entered this provider and stored a result first. If
                    // delegate.get() throws, nothing is cached and the next call tries again.
                    checkSameResult(value, result);
                    value = result;
                    // After the first result is cached, later calls never reach the delegate, so
                    // it is released.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
