package com.fl.photo.recovery.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.enums.FileType;

import java.io.File;
import java.io.IOException;

import static com.fl.photo.recovery.enums.FileType.AUDIO;
import static com.fl.photo.recovery.enums.FileType.PHOTO;
import static com.fl.photo.recovery.enums.FileType.VIDEO;
import static com.fl.photo.recovery.util.Constant.FOLDER_RESTORE_AUDIOS;
import static com.fl.photo.recovery.util.Constant.FOLDER_RESTORE_DOCS;
import static com.fl.photo.recovery.util.Constant.FOLDER_RESTORE_PHOTOS;
import static com.fl.photo.recovery.util.Constant.FOLDER_RESTORE_VIDEOS;

/**
 * The File utils.
 */
public class FileUtils {

    /**
     * Used for get duration of audio and video files.
     *
     * @param file the file of video and audio
     *
     * @return the file duration
     */
    public static String getDuration(File file){
        String value="";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The metadata duration is read as milliseconds; a file the retriever can't read, or one
        // without a numeric duration, keeps the empty value.
        try {
            retriever.setDataSource(file.getAbsolutePath());

            value=formateMilliSeccond(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException e) {
            // No duration: the empty value is returned.
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // A failed release leaves the value as read.
            }
        }

        return value;
    }

    /**
     * Formate milli seccond string.
     *
     * @param milliSeconds the milli seconds
     * @return the string
     */
    private static String formateMilliSeccond(long milliSeconds) {
        // Convert total duration into time
        int hours = (int)(milliSeconds / (1000 * 60 * 60));
        // Minutes are the remainder after whole hours; e.g. 3725000 ms gives 1 hour, 2 minutes and
        // 5 seconds.
        int minutes = (int)((milliSeconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int)(((milliSeconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        // Add hours if there
        String finalTimerString = "";
        String secondsString = "";

        // Hours appear only when nonzero, and minutes are not padded: 3725000 ms gives "1:2:05",
        // and 65000 ms gives "1:05".
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Static field overwritten by every getFileSize call.
     */
    private static String value ="";
    /**
     * Gets file size.
     *
     * @param file the file
     * @return the file size
     */
    public static String getFileSize(File file){
        // Decimal units with truncation: 2500000 bytes gives 2500 KB, shown as "2MB"; up to
        // 1000999 bytes stays in KB; under 1000 bytes shows "0KB".
        long sizeInByte = file.length()/1000;
        long sizeInMb = sizeInByte/1000;
        if (sizeInByte>1000) {
            value = sizeInMb + "MB";
        }else {
            value = sizeInByte + "KB";
        }

        return value;
    }

    /**
     * Method used for get stored file path to store the restored data.
     *
     * @param context the context
     * @param fileType the file type
     *
     * @see FileType
     *
     * @return the stored file path
     */
    public static String getStoredFilePath(Context context,FileType fileType){

        String type;

        // Any other type, including DOCS and null, maps to the docs folder.
        if (fileType== PHOTO){
            type=FOLDER_RESTORE_PHOTOS;
        }else if (fileType==VIDEO){
            type=FOLDER_RESTORE_VIDEOS;
        }else if (fileType==AUDIO){
            type=FOLDER_RESTORE_AUDIOS;
        }else {
            type=FOLDER_RESTORE_DOCS;
        }

        // Ends with a separator, e.g. <external storage>/<app name>/Restore Photos/, so a file
        // name can be appended directly; the folder itself is not created here.
        return Environment.getExternalStorageDirectory()+File.separator+context.getString(R.string.app_name)+File.separator+type+File.separator;
    }
}
