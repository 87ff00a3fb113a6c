/*
 * Splash screen that loads an interstitial ad while a text-writing animation plays, then moves on
 * to MainActivity. When the animation finishes, the ad is shown if it has loaded by then, and
 * closing it opens the next screen; otherwise the next screen opens at once.
 */
package com.fl.photo.recovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.util.AdsUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.sarnava.textwriter.TextWriter;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "===splash";
    /**
     * AdsUtil fills this before the listener is set; isLoaded is checked when the text finishes.
     */
    private InterstitialAd initAd;
    private AdsUtil adsUtil;

    @BindView(R.id.textWriter)
    TextWriter textWriter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        adsUtil = new AdsUtil(this);
        initAd = adsUtil.loadAdmobInitAd(this);
        // Only closing the ad moves on. A failed load is just logged, and the animation's end then
        // takes the path without the ad.
        initAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openNextActivity();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "init onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "init onAdFailedToLoad: " + errorCode);
            }
        });

        textWriter.setWidth(12f)
                .setDelay(30)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setSizeFactor(30f)
                .setLetterSpacing(25f)
                .setText("PHOTO RECOVERY")
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished() {
                        // If the ad loads only after this point, it is never shown.
                        if (initAd.isLoaded()) {
                            initAd.show();
                        } else {
                            openNextActivity();
                        }
                    }
                }).startAnimation();

    }

    private void openNextActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

}
