/*
 * Abstract task whose subclasses decide how a loaded ad reaches the sink passed to deliver.
 */
package ads.internal;

/**
 * Base of the tasks that hand a loaded ad to its sink.
 */
public abstract class AdDeliverer {
    public abstract void deliver(AdSink sink);
}
