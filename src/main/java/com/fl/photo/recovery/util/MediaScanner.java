package com.fl.photo.recovery.util;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Tells the media store about a restored file, so galleries and players list it.
 */
public class MediaScanner {

    public MediaScanner(Activity activity, File file) {
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
    }
}
