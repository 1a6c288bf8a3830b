package com.valvovel.img.occa.viewsupport;

/**
 * Interface used to define listernes for FieldDrawOrderChangedEvent objects. This interface
 * defines the one method, fieldDrawOrderChanged, which is invoked when changes occur 
 * to a FieldDrawOrder.
 * @see FieldDrawOrderChangedEvent
 * @see FieldDrawOrder
 */
public interface FieldDrawOrderListener
{
    /**
     * This method is invoked whenever changes occur to a FieldDrawOrder.
     * Changes that trigger a FieldDrawOrderChangedEvent include, but are not limited to, 
     * a call to its specializations of <CODE>fieldListChanged</CODE> method and
     * changes in the FilterContext in which it is contained
     * @param e the event containing information about the nature of the change
     */
    void fieldDrawOrderChanged(FieldDrawOrderChangedEvent e);
}
