/*
 * Holds per-request settings: read and write flags fixed at construction, plus a mutable dirty
 * flag, an interceptor list, a pending key set and the default strategy.
 */
package app.settings;

import config.Config;
import config.Key;
import defaults.Defaults;
import strategy.Interceptor;
import strategy.Strategy;

import java.util.ArrayList;
import java.util.HashSet;

public final class RequestConfig {

    public boolean dirty;
    public final ArrayList<Interceptor> interceptors = new ArrayList<>();
    public final HashSet<Key<?>> pendingKeys = new HashSet<>();
    public final Strategy strategy = Defaults.STRATEGY;
    public final boolean readable;

    public final boolean writable;

    public RequestConfig(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }

    /**
     * Each call returns a new Config built from readable and writable only; the other fields do
     * not reach it.
     */
    public final Config toConfig() {
        return new Config(readable, writable, 4);
    }
}
