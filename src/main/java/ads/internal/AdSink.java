package ads.internal;

/**
 * Where a delivered ad goes.
 */
public interface AdSink {
}
