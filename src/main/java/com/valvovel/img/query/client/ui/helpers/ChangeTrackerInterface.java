package com.valvovel.img.query.client.ui.helpers;

import javax.swing.event.ChangeListener;

/**
 * This interface simply defines functions for change listeners to be
 * added
 */
public interface ChangeTrackerInterface {

    //
    // Support for listener
    //
    /**
     * Add a change listener.
     */
    public void addChangeListener(ChangeListener changeListener);

    /**
     * Removes a change listener.
     */
    public void removeChangeListener(ChangeListener changeListener);
}
