package com.fl.photo.recovery.model;

/**
 * A file of a list, with whether the user has selected it.
 */
public class ModelFiles {

    private String path;

    private boolean selected;

    public ModelFiles(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
