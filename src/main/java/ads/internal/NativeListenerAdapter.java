/*
 * Pairs the remote bridge, fixed at construction, with a callback that is assigned later and stays
 * null until then.
 */
package ads.internal;

import callbacks.AdLoadState;
import mediation.AdCallbackAdapter;

/**
 * Bridges a mediation adapter's native listener to the remote listener.
 */
public final class NativeListenerAdapter implements AdLoadState {
    public final AdListenerBridge bridge;
    public AdCallbackAdapter callback;

    public NativeListenerAdapter(AdListenerBridge bridge) {
        this.bridge = bridge;
    }
}
