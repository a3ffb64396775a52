package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import formats.AdImage;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

// Exposes the native ad's image data to the app.
//
// Wraps a NativeAdSource and extracts the drawable, URI, scale, width, and
// height from it. Each field is fetched once in the constructor.
public final class NativeAdImage extends AdImage {

    // Error tag for logging RemoteExceptions
    private static final String ERROR_TAG = "";

    // The wrapped native ad source
    public final NativeAdSource nativeAd;

    // The drawable image, unwrapped from the wrapper. Null if unavailable.
    public final Drawable drawable;

    // The URI that points to the image. Null if unavailable.
    public final Uri uri;

    // The image scale factor. Defaults to 1.0 if unavailable.
    public final double scale;

    // The image width. Defaults to -1 if unavailable.
    public final int width;

    // The image height. Defaults to -1 if unavailable.
    public final int height;

    /**
     * Each value is fetched in its own try, so one failed remote call leaves the others intact.
     */
    public NativeAdImage(NativeAdSource nativeAd) {
        this.nativeAd = nativeAd;

        // Extract the drawable from the wrapper
        Drawable drawable = null;
        try {
            IObjectWrapper drawableWrapper = nativeAd.getDrawableWrapper();
            if (drawableWrapper != null) {
                // If unwrap returns a non-Drawable, the cast throws ClassCastException, which this
                // catch does not handle.
                drawable = (Drawable) ObjectWrapper.unwrap(drawableWrapper);
            }
        } catch (RemoteException e) {
            // Logged and swallowed, so drawable stays null, just as it does for a null handle.
            AdLog.error(ERROR_TAG, e);
        }
        this.drawable = drawable;

        // Extract the image URI
        Uri uri = null;
        try {
            uri = nativeAd.getUri();
        } catch (RemoteException e) {
            AdLog.error(ERROR_TAG, e);
        }
        this.uri = uri;

        // Extract the image scale factor
        double scale = 1.0;
        try {
            // A RemoteException leaves scale at 1.0 rather than 0.
            scale = nativeAd.getScale();
        } catch (RemoteException e) {
            AdLog.error(ERROR_TAG, e);
        }
        this.scale = scale;

        // Extract the image width
        int width = -1;
        try {
            // Width and height each fall back to -1 on their own failure; a failed width does not
            // affect height.
            width = nativeAd.getWidth();
        } catch (RemoteException e) {
            AdLog.error(ERROR_TAG, e);
        }
        this.width = width;

        // Extract the image height
        int height = -1;
        try {
            height = nativeAd.getHeight();
        } catch (RemoteException e) {
            AdLog.error(ERROR_TAG, e);
        }
        this.height = height;
    }

    /**
     * Getters return the values captured at construction and never query nativeAd again.
     */
    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
