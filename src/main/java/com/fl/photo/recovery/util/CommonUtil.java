package com.fl.photo.recovery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.enums.SortingType;
import com.fl.photo.recovery.model.ModelFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Helpers shared by the screens: sorting, opening and sharing files, and small view chores.
 */
public class CommonUtil {

    /**
     * Sorts the list in place by the files' last-modified date or size.
     */
    public static void sorting(SortingType sortingType, ArrayList<ModelFiles> list) {
        Comparator<ModelFiles> comparator;
        if (sortingType == SortingType.NEW_TO_OLD || sortingType == SortingType.OLD_TO_NEW) {
            comparator = (a, b) -> Long.compare(new File(a.getPath()).lastModified(), new File(b.getPath()).lastModified());
        } else {
            comparator = (a, b) -> Long.compare(new File(a.getPath()).length(), new File(b.getPath()).length());
        }
        if (sortingType == SortingType.NEW_TO_OLD || sortingType == SortingType.SIZE_BIG_TO_SMALL) {
            comparator = Collections.reverseOrder(comparator);
        }
        Collections.sort(list, comparator);
    }

    /**
     * Opens the file in another app, chosen by the user among those that view its type.
     */
    public static void openFile(Activity activity, String path, FileType fileType) {
        String type;
        if (fileType == FileType.VIDEO) {
            type = "video/*";
        } else if (fileType == FileType.AUDIO) {
            type = "audio/*";
        } else {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(getUri(activity, new File(path)), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shares a photo. The context may be the application's, so the chooser starts a new task.
     */
    public static void shareImg(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, getUri(context, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, Constant.PLAY_STORE_BASE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.PLAY_STORE_BASE_URL + activity.getPackageName())));
    }

    /**
     * Keeps the screen on while the activity shows.
     */
    public static void screenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void progressbarVisibility(ProgressBar progressBar, boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A content uri through the manifest's FileProvider, which other apps may be granted to read.
     */
    private static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
