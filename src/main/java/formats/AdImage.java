/*
 * An abstract view of a native ad image; subclasses supply the drawable, its scale, its source URI
 * and its pixel size.
 */
package formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

// An image of a native ad.
public abstract class AdImage {
    public abstract Drawable getDrawable();

    public abstract double getScale();

    public abstract Uri getUri();

    public abstract int getHeight();

    public abstract int getWidth();
}
