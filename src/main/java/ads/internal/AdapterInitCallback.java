package ads.internal;

import android.os.IInterface;

// Binder interface for the adapter initialization callback.
public interface AdapterInitCallback extends IInterface {
}
