/*
 * Holds three immutable settings values: read access, write access and a mode number, all fixed at
 * construction.
 */
package config;

/** The settings a RequestConfig turns into. */
public final class Config {
    public final boolean readable;
    public final boolean writable;
    public final int mode;

    public Config(boolean readable, boolean writable, int mode) {
        this.readable = readable;
        this.writable = writable;
        this.mode = mode;
    }
}
