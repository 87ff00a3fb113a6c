package com.fl.photo.recovery.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fl.photo.recovery.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Ads utility class for fb and admob both.
 */
public class AdsUtil {

    /**
     * The Activity.
     */
    private Activity activity;

    /**
     * The interface Ad listener.
     */
    private AdListeners adListener;

    /**
     * The interface Ad listeners for completed and closed.
     */
    public interface AdListeners{
        /**
         * check is Constant.AD_COMPLETED when a rewarded video plays to the end, and
         * Constant.AD_CLOSED when an ad is dismissed.
         */
        void onListener(int check);
    }

    /**
     * The Fb adView banner.
     */
    private AdView fbAdView;

    /**
     * The Rewarded video ad.
     */
    private RewardedVideoAd rewardedVideoAd;

    /**
     * The View.
     */
    private NativeAdLayout nativeAdLayout;

    /**
     * The Adview for admob banner.
     */
    private com.google.android.gms.ads.AdView mAdView;

    /**
     *
     * @param activity reference of activity(context)
     */

    public AdsUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * The constant TAG.
     */
    private static final String TAG = "===adsUtil";


    /**
     * This method used for load facebook init ad.
     *
     * @param activity the activity
     */
    public InterstitialAd loadFbInitAd(Activity activity){
        // Loading runs asynchronously, so the ad is returned before it is ready and the caller
        // must check it is loaded before showing it.
        InterstitialAd fbInterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_init));
        // Load the interstitial ad
        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // setOnAdListener must have been called before this ad closes;
                                // load errors send nothing to the listener.
                                adListener.onListener(Constant.AD_CLOSED);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d(TAG, "onAdLoaded: fbInit");
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        })
                        .build());
        return fbInterstitialAd;
    }

    /**
     * This method used for load facebook banner.
     *
     * @param activity   the activity
     * @param adLayout   the layout of banner, field must be object of  LinearLayout
     */
    public void loadFbBanner(Activity activity, LinearLayout adLayout) {
        // Every call adds another banner view to the layout, so call once per layout.
        adLayout.addView(fbAdView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50));
        fbAdView.loadAd(
                fbAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.d(TAG, "onError: fbBanner::" + adError.getErrorMessage());
                                // Fall back to the admob banner
                                loadAdmobBanner();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d(TAG, "fb banner onAdLoaded: ");
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        })
                        .build());

    }

    /**
     * This method used for load facebook rewarded ad.
     */
    public RewardedVideoAd loadFbRewarded(){
        // Built with the constructor's activity; the returned ad is not loaded yet.
        rewardedVideoAd = new RewardedVideoAd(activity,activity.getString(R.string.fb_rewarded));
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Log.d(TAG, "onError: fb reward::"+adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.d(TAG, "onAdLoaded: fbReward");
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Rewarded Video View Clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Rewarded Video View Impression
                            }

                            @Override
                            public void onRewardedVideoCompleted() {
                                // Completion is reported before close, so one full viewing gives
                                // the listener AD_COMPLETED and then AD_CLOSED.
                                adListener.onListener(Constant.AD_COMPLETED);
                                Log.d(TAG, "onRewardedVideoCompleted: ");
                                // Rewarded Video View Complete - the video has been played to the end.
                            }

                            @Override
                            public void onRewardedVideoClosed() {
                                // The Rewarded Video ad was closed - this can occur during the video
                                // by clicking the X button, or after the video has ended.
                                adListener.onListener(Constant.AD_CLOSED);
                            }
                        })
                        .build());
        return rewardedVideoAd;

    }

    /**
     * Sets on ad listener.
     *
     * @param adListeners   the on click listener for ads
     */
    public void setOnAdListener(AdListeners adListeners){
        this.adListener=adListeners;
    }

    /**
     * This method used for load admobInit ad.
     *
     * @param activity activity the activity
     */
    public com.google.android.gms.ads.InterstitialAd loadAdmobInitAd(Activity activity){

        // No listener is attached; load success or failure is not reported, so the caller must
        // check loading state before showing.
        com.google.android.gms.ads.InterstitialAd admobInterstitialAd= new com.google.android.gms.ads.InterstitialAd(activity);

        admobInterstitialAd.setAdUnitId(activity.getString(R.string.admob_init));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
        return admobInterstitialAd;
    }

    /**
     * This method used for load admob banner.
     */
    private void loadAdmobBanner(){
        // The constructor's activity layout must contain a view with id adView; it is made visible
        // only after an ad loads.
        mAdView=activity.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                Log.d(TAG, "onAdLoaded: admobBanner");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: admobBanner::"+errorCode);
            }
        });

    }

    /**
     * This method used for load admob rewarded ad.
     */
    public RewardedAd loadAdmobRewarded(){
        RewardedAd rewardedAd = new RewardedAd(activity,
                activity.getString(R.string.admob_rewarded));
        // Both callbacks only log, so the AdListeners callback is never told about this ad's
        // loading.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d(TAG, "onRewardedAdLoaded: ");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onRewardedAdFailedToLoad: "+errorCode);

            }

        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        return rewardedAd;

    }

}
