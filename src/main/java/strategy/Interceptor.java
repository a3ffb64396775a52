package strategy;

/** A step run around a request. */
public interface Interceptor {
}
