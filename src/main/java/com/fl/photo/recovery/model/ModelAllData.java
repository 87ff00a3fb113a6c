package com.fl.photo.recovery.model;

import java.util.ArrayList;

/**
 * Main model class for hold data.
 */
public class ModelAllData {

    /**
     * The photos list.
     */
    private ArrayList<ModelFiles> listPhotos;

    /**
     * The videos list.
     */
    private ArrayList<ModelFiles> listVideos;

    /**
     * The audios list.
     */
    private ArrayList<ModelFiles> listAudios;

    /**
     * The documents list.
     */
    private ArrayList<ModelFiles> listDocs;

    /**
     * Gets list photos.
     *
     * @return the list photos
     */
    public ArrayList<ModelFiles> getListPhotos() {
        // Returns the stored list itself, not a copy; it is null until setListPhotos is called.
        return listPhotos;
    }

    /**
     * Sets list photos.
     *
     * @param listPhotos the list photos
     */
    public void setListPhotos(ArrayList<ModelFiles> listPhotos) {
        // Keeps the caller's list by reference, so later changes to it show through here.
        this.listPhotos = listPhotos;
    }

    /**
     * Gets list videos.
     *
     * @return the list videos
     */
    public ArrayList<ModelFiles> getListVideos() {
        // Returns the stored list itself; it is null until set.
        return listVideos;
    }

    /**
     * Sets list videos.
     *
     * @param listVideos the list videos
     */
    public void setListVideos(ArrayList<ModelFiles> listVideos) {
        this.listVideos = listVideos;
    }

    /**
     * Gets list audios.
     *
     * @return the list audios
     */
    public ArrayList<ModelFiles> getListAudios() {
        // Returns the stored list itself; it is null until set.
        return listAudios;
    }

    /**
     * Sets list audios.
     *
     * @param listAudios the list audios
     */
    public void setListAudios(ArrayList<ModelFiles> listAudios) {
        this.listAudios = listAudios;
    }

    /**
     * Gets list docs.
     *
     * @return the list docs
     */
    public ArrayList<ModelFiles> getListDocs() {
        // Returns the stored list itself; it is null until set.
        return listDocs;
    }

    /**
     * Sets list docs.
     *
     * @param listDocs the list docs
     */
    public void setListDocs(ArrayList<ModelFiles> listDocs) {
        // Keeps the caller's list by reference.
        this.listDocs = listDocs;
    }

}
