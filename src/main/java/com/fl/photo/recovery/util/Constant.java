/*
 * Gathers shared keys, permission names, restore folder names and the ad result codes that AdsUtil
 * sends to its listener.
 */
package com.fl.photo.recovery.util;

import android.Manifest;

public class Constant {
    public static final String PERM_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERM_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PLAY_STORE_BASE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String FILE_TYPE = "fileType";

    /**
     * Mutable static state, shared by the whole process and changeable from any class.
     */
    public static boolean isInitAdShowed;
    public static int clickedCount=0;
    /**
     * A fully watched rewarded video delivers 1 and then 2 to AdsUtil.AdListeners.onListener.
     */
    public static final int AD_COMPLETED = 1;
    public static final int AD_CLOSED = 2;
    /**
     * FileUtils.getStoredFilePath appends one of these under the external storage root and the app
     * name.
     */
    public static final String FOLDER_RESTORE_PHOTOS = "Restore Photos";
    public static final String FOLDER_RESTORE_VIDEOS = "Restore Videos";
    public static final String FOLDER_RESTORE_AUDIOS = "Restore Audios";
    public static final String FOLDER_RESTORE_DOCS = "Restore Docs";
    public static final String KEY_SELECTED_FILE = "keySelectedFile";
    public static final String KEY_SELECTED_POS = "keySelectedPos";
    public static final String KEY_IS_FROM_DELETED_FILES = "isFromDeletedFiles";
}
