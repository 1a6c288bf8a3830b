/*
 * Defines the custom clipboard and drag-and-drop data flavors for moving arrays of fields, groups,
 * sorts and field range items. All four are shared static constants, so code on both sides of a
 * transfer compares against the same instances.
 */
package com.valvovel.img.query.datadefinition;

import java.awt.datatransfer.DataFlavor;

public class IDataDefDataFlavor
{
    /**
     * Each flavor is built from a MIME type alone with no class parameter, so it is matched by
     * that MIME type string and not by an array class.
     */
    public static final DataFlavor IFieldArrayDataFlavor = new DataFlavor(
        "application/x-IField-Array",
        "An Array of IFields");

    public static final DataFlavor IGroupArrayDataFlavor = new DataFlavor(
        "application/x-IGroup-Array",
        "An Array of IGroup(s)");

    public static final DataFlavor ISortArrayDataFlavor = new DataFlavor(
        "application/x-ISort-Array",
        "An Array of ISort(s)");

    public static final DataFlavor IFieldRangeItemArrayDataFlavor = new DataFlavor(
        "application/x-IFieldRangeItem-Array",
        "An Array of IFieldRangeItem(s)");
}
