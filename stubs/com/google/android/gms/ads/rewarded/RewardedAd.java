/*
 * Stand-in for Google Mobile Ads, which this build does not reach: no ad ever loads.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    /** There is never an ad to load: the callback hears "no fill" later, on the main thread. */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        AdRequest.failLater(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
