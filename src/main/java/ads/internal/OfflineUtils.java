/*
 * Three remote calls: hand over an intent, stop, and report an offline state for a wrapped object
 * with two strings.
 */
package ads.internal;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

// Binder interface of the offline ad utilities.
public interface OfflineUtils extends IInterface {
    void dispatchIntent(Intent intent);

    void stop();

    void notifyOfflineState(IObjectWrapper objectWrapper, String str, String str2);
}
