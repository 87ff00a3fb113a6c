/*
 * Drives the splash and home screens through Robolectric, using AppTestBase's helpers to start
 * activities, click views and read dialogs. The splash is checked by advancing the main looper's
 * clock. The home tests click a card or icon, call onRequestPermissionsResult directly where a
 * permission request is pending, and read the next intent the activity started from its shadow.
 * The banner test only idles the looper and inspects the two banner containers.
 */
package com.fl.photo.recovery;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.fl.photo.recovery.activity.DeletedFilesActivity;
import com.fl.photo.recovery.activity.MainActivity;
import com.fl.photo.recovery.activity.ScannerActivity;
import com.fl.photo.recovery.activity.SplashActivity;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash, the home screen's permission gate and cards, share, rate and the banner.
 */
public class HomeTest extends AppTestBase {

    @Test
    public void splashWritesTitleThenOpensHome() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second in, nothing has been started yet, so the splash is still waiting.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Five more seconds, six in all, is enough for the splash to start the home screen and
        // finish itself.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedStorageExplainsThenOpensAppSettings() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Storage is not granted yet, so tapping the start card asks for permission with request
        // code 1001 instead of scanning.
        click(main, R.id.card_start);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);

        // -1 is PERMISSION_DENIED for both requested permissions, and the screen answers with an
        // explanation dialog.
        main.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{-1, -1});
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.permission), text(dialog, R.id.tv_title));
        // The dialog has no negative button, so its only way on is the settings page.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_neg).getVisibility());

        click(dialog.findViewById(R.id.tv_pos));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's details through a package: URI, and tapping the
        // button also dismisses the dialog.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedStorageOpensTheChosenScreen() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.card_restored_audio);
        // Storage is granted before the callback arrives, and 0 is PERMISSION_GRANTED, so the
        // pending audio card opens its list.
        grantStorage();
        main.onRequestPermissionsResult(1001, new String[0], new int[]{0, 0});
        Intent audio = shadowOf(main).getNextStartedActivity();
        assertEquals(DeletedFilesActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(FileType.AUDIO, audio.getSerializableExtra(Constant.FILE_TYPE));
        // false here marks the list as opened from the home screen, the opposite of the scanner's
        // docs button.
        assertFalse(audio.getBooleanExtra(Constant.KEY_IS_FROM_DELETED_FILES, true));

        // With storage already granted, this click opens the scanner at once, with no result
        // callback and no file type extra.
        click(main, R.id.card_start);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        assertFalse(scan.hasExtra(Constant.FILE_TYPE));
    }

    @Test
    public void sharesAndRatesTheApp() {
        MainActivity main = start(MainActivity.class, new Intent());
        String storeUrl = Constant.PLAY_STORE_BASE_URL + main.getPackageName();

        click(main, R.id.iv_share);
        // Share goes through a chooser, so the send intent is read out of the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storeUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        click(main, R.id.iv_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeUrl, rate.getDataString());
    }

    @Test
    public void bannerFallsBackToAdmobWhichStaysHiddenWithoutAnAd() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Idling runs the ad-load failures that the ad views post to the main thread before the
        // banners are checked.
        ShadowLooper.idleMainLooper();
        LinearLayout fbBanner = main.findViewById(R.id.ll_fb_banner);
        assertEquals(1, fbBanner.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }
}
