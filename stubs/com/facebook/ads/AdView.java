/*
 * Stand-in for the Facebook Audience Network SDK, which this build does not reach: no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Nothing ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        config.failLoad(this);
    }
}
