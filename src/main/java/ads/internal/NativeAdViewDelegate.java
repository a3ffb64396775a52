/*
 * Registers the views of a native ad with the remote side. Asset views are stored and looked up by
 * string key. The media, price, ad-choices and overlay views have their own setters. All views
 * travel as IObjectWrapper.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

// Binder interface of the native ad view delegate.
public interface NativeAdViewDelegate extends IInterface {
    IObjectWrapper getAssetView(String key);

    void setMediaContent(MediaContent mediaContent);

    void setVisibility(IObjectWrapper view, int visibility);

    void setAssetView(String key, IObjectWrapper view);

    void setAdChoicesView(IObjectWrapper view);

    void setOverlayView(IObjectWrapper view);

    void setMediaView(IObjectWrapper view);

    void setPriceView(IObjectWrapper view);
}
