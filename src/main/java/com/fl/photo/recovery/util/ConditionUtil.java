package com.fl.photo.recovery.util;

import com.fl.photo.recovery.enums.FileType;

/**
 * The ConditionUtil file used to give sorted list of files by their type.
 */
public class ConditionUtil {




    /**
     * Method used to check the condition of file and return their type.
     *
     * @param path the file path
     * @return the file type,see {@link FileType}
     */
    public static FileType getFileType( String path) {

        //remove all file which are not user accessible or not able to restore
        if (path.contains(".tmp") || path.contains(".temp")||path.contains(".cache")||path.contains("cache")
                ||path.contains(".thumbnails")||path.contains(".thumb")){
           // Exclusions match anywhere in the path, e.g. any folder named cache, and run before
           // the extension checks.
           return null;
        }else {
            // A PNG counts as a photo only when its path contains Screenshots; other PNGs fall
            // through to null.
            if ((path.endsWith(".png"))&&path.contains("Screenshots")) {
                return FileType.PHOTO;
            } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                return FileType.PHOTO;
            } else if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".webm") || path.endsWith(".mkv")) {
                return FileType.VIDEO;
            } else if (path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".amr") || path.endsWith(".aac") ||
                    path.endsWith(".flac") || path.endsWith(".ogg") || path.endsWith(".m4a") || path.endsWith(".mid") || path.endsWith(".xmf")) {
                return FileType.AUDIO;
            } else if (path.endsWith(".pdf") || path.endsWith(".docx") || path.endsWith(".xls") || path.endsWith(".txt") || path.endsWith(".")) {
                // A path ending in a bare dot is also classed as a document.
                return FileType.DOCS;
            }else {
                return null;
            }
        }
    }

}
