/*
 * Stand-in for Google Mobile Ads, which this build does not reach: no ad ever loads.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
