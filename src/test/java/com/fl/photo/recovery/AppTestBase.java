package com.fl.photo.recovery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.util.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric: files made under its external storage, AsyncTasks held
 * until finishTasks(), clicks as a user makes them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** One folder for every test, as on a device: FileProvider keeps the first root it sees. */
    private static final File STORAGE = new File("target/sdcard").getAbsoluteFile();

    private PausedExecutorService executor;

    @Before
    public void resetApp() {
        // Robolectric's own external storage lies under "external-cache", a path the scan leaves
        // out; a device's does not.
        clear(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        ModelData.get().setModelAllData(null);
        Constant.clickedCount = 0;
        Constant.isInitAdShowed = false;
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            clear(file);
            file.delete();
        }
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A file of the given size under external storage, modified at the given time (ms). */
    static File file(String path, int size, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Runs the held AsyncTasks and what they post, until none is left. */
    void finishTasks() {
        do {
            executor.runAll();
            ShadowLooper.idleMainLooper();
        } while (executor.hasQueuedTasks());
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The item at the position of the screen's list. */
    static View item(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_files)).findViewHolderForAdapterPosition(position).itemView;
    }
}
