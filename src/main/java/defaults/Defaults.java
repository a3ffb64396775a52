/*
 * Holds shared constants that are never instantiated; STRATEGY is a single anonymous Strategy that
 * overrides nothing.
 */
package defaults;

import strategy.Strategy;

/** Shared default values. */
public final class Defaults {
    public static final Strategy STRATEGY = new Strategy() {
    };

    private Defaults() {
    }
}
