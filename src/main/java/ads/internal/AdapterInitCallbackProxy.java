/*
 * Client-side binder proxy for the adapter initialization callback; it adds no calls and only
 * binds the remote object to its interface descriptor.
 */
package ads.internal;

import android.os.IBinder;

public final class AdapterInitCallbackProxy extends ProxyBase implements AdapterInitCallback {
    public AdapterInitCallbackProxy(IBinder remote) {
        super(remote,
                "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }
}
