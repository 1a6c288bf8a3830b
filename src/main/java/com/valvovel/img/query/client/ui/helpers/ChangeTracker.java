package com.valvovel.img.query.client.ui.helpers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class simply tracks change listeners for a client object
 */
public class ChangeTracker
        implements ChangeTrackerInterface {

    // List of listeners the model has.
    protected Vector m_changeListeners = new Vector();

    /**************************************************************
     *
     * Constructor/destruction
     *
     **************************************************************/

    public ChangeTracker() {
    }
    /**************************************************************
     *
     * Publish interface
     *
     **************************************************************/

    /**
     * Adds a ChangeListener to the model.
     */
    public void addChangeListener(ChangeListener listener) {
        // Duplicates are kept; a listener added twice is notified twice.
        m_changeListeners.addElement(listener);
    }

    /**
     * Removes a ChangeListener from the model.
     */
    public void removeChangeListener(ChangeListener listener) {
        m_changeListeners.removeElement(listener);
    }

    /**
     * This function fires a change event to all change listeners
     */
    public void fireChangeEvent(ChangeEvent e) {

        // Listeners run in registration order with the same event; an exception stops later
        // listeners.
        for (Enumeration listeners = m_changeListeners.elements();
             listeners.hasMoreElements(); ) {
            ChangeListener changeListener =
                        (ChangeListener) listeners.nextElement();
            changeListener.stateChanged(e);
        }
    }
}
