package com.valvovel.img.query.client.ui.helpers;

import java.awt.event.ActionListener;

/**
 * This interface simply defines functions for action listeners to be
 * added
 */
public interface ActionTrackerInterface {

    //
    // Support for listener
    //
    /**
     * Adds an ActionListener to the button.
     */
    public void addActionListener(ActionListener l);

    /**
     * Removes an ActionListener from the button.
     */
    public void removeActionListener(ActionListener l);
}
