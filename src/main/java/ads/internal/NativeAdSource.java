/*
 * Getters of one remote image: its wrapped drawable, its URI, its scale and its pixel size. Each
 * call may throw RemoteException.
 */
package ads.internal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

// Remote side of a native ad image.
public interface NativeAdSource {
    IObjectWrapper getDrawableWrapper() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
