package com.fl.photo.recovery.interfaces;

/**
 * Main interface for listen click and select.
 */
public interface SelectListener {

    /**
     * When an item click
     *
     * @param position the position of clicked item
     */
    void onClick(int position);

    /**
     * When the selection changes
     *
     * @param count the number of selected items
     */
    void onSelect(int count);

}
