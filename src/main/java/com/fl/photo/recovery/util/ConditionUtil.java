package com.fl.photo.recovery.util;

import com.fl.photo.recovery.enums.FileType;

/**
 * The ConditionUtil file used to give sorted list of files by their type.
 */
public class ConditionUtil {




    /**
     * Method used to check the condition of file and return their type.
     *
     * @param attr the attribute
     * @return the file type,see {@link FileType}
     */
    public static FileType getFileType( String attr) {

        //remove all file which are not user accessible or not able to restore
        if (attr.contains(".tmp") || attr.contains(".temp")||attr.contains(".cache")||attr.contains("cache")
                ||attr.contains(".thumbnails")||attr.contains(".thumb")){
           // Exclusions match anywhere in the path, e.g. any folder named cache, and run before
           // the extension checks.
           return null;
        }else {
            // A PNG counts as a photo only when its path contains Screenshots; other PNGs fall
            // through to null.
            if ((attr.endsWith(".png"))&&attr.contains("Screenshots")) {
                return FileType.PHOTO;
            } else if (attr.endsWith(".jpg") || attr.endsWith(".jpeg")) {
                return FileType.PHOTO;
            } else if (attr.endsWith(".mp4") || attr.endsWith(".3gp") || attr.endsWith(".webm") || attr.endsWith(".mkv")) {
                return FileType.VIDEO;
            } else if (attr.endsWith(".mp3") || attr.endsWith(".wav") || attr.endsWith(".amr") || attr.endsWith(".aac") ||
                    attr.endsWith(".flac") || attr.endsWith(".ogg") || attr.endsWith(".m4a") || attr.endsWith(".mid") || attr.endsWith(".xmf")) {
                return FileType.AUDIO;
            } else if (attr.endsWith(".pdf") || attr.endsWith(".docx") || attr.endsWith(".xls") || attr.endsWith(".txt") || attr.endsWith(".")) {
                // A path ending in a bare dot is also classed as a document.
                return FileType.DOCS;
            }else {
                return null;
            }
        }
    }

}
