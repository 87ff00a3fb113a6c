/*
 * Four file categories that ConditionUtil.getFileType picks from a path's extension.
 */
package com.fl.photo.recovery.enums;

public enum FileType {
    PHOTO,VIDEO,AUDIO,DOCS
}
