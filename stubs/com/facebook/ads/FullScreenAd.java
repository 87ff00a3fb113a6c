/*
 * Stand-in for the Facebook Audience Network SDK, which this build does not reach: no ad ever loads.
 */
package com.facebook.ads;

/** What the interstitial and the rewarded video share: loading fails, so there is nothing to show. */
public class FullScreenAd<L extends AdListener> implements Ad {

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        config.failLoad(this);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
