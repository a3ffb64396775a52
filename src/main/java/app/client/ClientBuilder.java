package app.client;

import android.content.Context;
import android.os.Looper;

/**
 * Builder whose factory method expects its options argument to be a ClientOptions.
 */
public final class ClientBuilder extends d5.a_2.a_3 {
    @Override
    public final d5.a_2.f_2 a(Context context, Looper looper, f5.c_2 clientSettings, Object obj, d5.d_2.a_2 connectionCallbacks, d5.d_2.b_2 connectionFailedListener) {
        // A non-ClientOptions argument throws ClassCastException here.
        ClientOptions clientOptions = (ClientOptions) obj;
        throw null;
    }
}
