// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served here):
// there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
