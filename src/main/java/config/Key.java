package config;

/** Names one setting of type T. */
public final class Key<T> {
}
