/*
 * Stand-in for the Facebook Audience Network SDK, which this build does not reach: no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
    }
}
