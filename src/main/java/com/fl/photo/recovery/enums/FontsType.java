/*
 * Pairs each of three font weights with a font file path string, returned unchanged by getPath.
 */
package com.fl.photo.recovery.enums;

public enum FontsType {
    REGULAR("font/googlesans_regular.ttf"),
    MEDIUM("font/googlesans_medium.ttf"),
    BOLD("font/googlesans_bold.ttf");

    private String path;

    FontsType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
