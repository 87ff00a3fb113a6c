/*
 * Holds one process-wide list of files in an eagerly created singleton. The list is null until
 * setList stores one, and getList returns that same reference without copying it.
 */
package com.fl.photo.recovery.model;

import java.util.ArrayList;

public class ModelRestoredFiles {




    private static ModelRestoredFiles sInstance = new ModelRestoredFiles();

    public static ModelRestoredFiles get() {
        return sInstance;
    }


    private ArrayList<ModelFiles> list;
    public ArrayList<ModelFiles> getList() {
        return list;
    }
    public void setList(ArrayList<ModelFiles> list) {
        this.list = list;
    }
}
