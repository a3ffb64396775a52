package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

// Binder interface of the native ad view delegate.
public interface NativeAdViewDelegate extends IInterface {
    IObjectWrapper getAssetView(String str);

    void setMediaContent(MediaContent mediaContent);

    void setVisibility(IObjectWrapper objectWrapper, int i);

    void setAssetView(String str, IObjectWrapper objectWrapper);

    void setAdChoicesView(IObjectWrapper objectWrapper);

    void setOverlayView(IObjectWrapper objectWrapper);

    void setMediaView(IObjectWrapper objectWrapper);

    void setPriceView(IObjectWrapper objectWrapper);
}
