/*
 * Keeps the adapter as an untyped Object, fixed at construction.
 */
package ads.internal;

/**
 * Holds the mediation adapter a load runs through.
 */
public final class AdapterHolder {
    public final Object instance;

    public AdapterHolder(Object instance) {
        this.instance = instance;
    }
}
