// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter of the Google Mobile Ads SDK
// (not served by the registries): the base class of mediation adapters, as a type only.
package com.google.ads.mediation;

/**
 * Empty here, unlike the SDK class.
 */
public abstract class AbstractAdViewAdapter {
}
