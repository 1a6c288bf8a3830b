package com.valvovel.img.experts.select.model;

import java.awt.datatransfer.DataFlavor;

/**
 * Marker interface for the items added to the selectable field list model.
 */
public interface FieldListItemInterface
{
    /** Definition of a data flavor for field item interface. */
    public static DataFlavor FieldListItemFlavor = new DataFlavor("application/x-field-id;class=com.valvovel.img.experts.select.model.FieldListItemInterface","Field List Item");
}
