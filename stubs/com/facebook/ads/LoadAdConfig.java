/*
 * Stand-in for the Facebook Audience Network SDK, which this build does not reach: no ad ever loads.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener that the load reports to. */
public class LoadAdConfig<L extends AdListener> {
    private L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** There is never an ad to load: the listener hears of the failure later, on the main thread. */
    void failLoad(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError("No fill")));
    }
}
