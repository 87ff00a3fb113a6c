package com.fl.photo.recovery.model;

/**
 * Main model data class.
 */
public class ModelData {


    /**
     * Created eagerly, so get() never returns null, but its ModelAllData stays null until set.
     */
    private static ModelData sInstance = new ModelData();

    public static ModelData get() {
        return sInstance;
    }

    /**
     * The Model all data.
     */
    private ModelAllData modelAllData;

    /**
     * Gets model all data.
     *
     * @return the model all data
     */
    public ModelAllData getModelAllData() {
        return modelAllData;
    }

    /**
     * Sets model all data.
     *
     * @param modelAllData the model all data
     */
    public void setModelAllData(ModelAllData modelAllData) {
        this.modelAllData = modelAllData;
    }
}
