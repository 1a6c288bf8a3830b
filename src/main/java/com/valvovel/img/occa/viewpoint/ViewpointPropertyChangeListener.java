package com.valvovel.img.occa.viewpoint;

/**
 ************************************************************************
 * An interface for property change listeners.  Implementing classes can
 * listen to events which alter viewpoint dimension propeties.
 */
public interface ViewpointPropertyChangeListener
{
    /**
     ****************************************************************************
     * Invoked when a dimension property has changed.
     * @param evt a ViewpointPropertyChangeEvent object describing the event
     * source, dimension and property type.
     * @see Viewpoint
     */
    public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt);
}
