// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of the Google Mobile Ads SDK
// (not served by the registries): the SDK's own mediation adapter, as a type only.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Empty here, unlike the SDK adapter.
 */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
