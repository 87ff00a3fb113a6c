/*
 * Takes screenshots of the app's first two screens on the JVM. It resolves the manifest's launch
 * intent, builds that activity and advances the main looper's clock so the splash animation can
 * run. A frame is saved at 1.5 seconds and another after 5 more. The intent the splash started is
 * then built into the next activity, which is saved too. The config fixes a 360x640dp screen at
 * xhdpi (2x), which is 720x1280 pixels, and native graphics mode makes the canvas draw real
 * pixels.
 */
package com.fl.photo.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric stands in for Android's launcher. Starts the manifest's launcher activity,
 * lets the splash write its title, follows it into the screen it opens, saves each screen as a PNG
 * under target/ and prints which activity shows. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null if the manifest declares no launcher activity,
        // and show would then fail on it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = show(intent);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        save(splash, "splash-writing");
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        save(splash, "splash-written");
        // getNextStartedActivity returns null if the splash has started nothing by this point.
        Activity next = show(shadowOf(splash).getNextStartedActivity());
        save(next, "home");
        System.out.println("splash finished: " + splash.isFinishing() + "; showing " + next.getClass().getSimpleName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, and asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("starting " + activityClass.getSimpleName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out before a screenshot.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idling first runs pending layout and posted work, so the frame shows the current state.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }
}
