/*
 * Declares the AWT DataFlavor constants that identify payloads in data transfers: arrays of
 * fields, groups, sorts and field range items; single and array transfers of fields, tables,
 * connections and directory items; and single and array transfers of measures, hierarchy levels,
 * hierarchies and dimensions. Each flavor is built from a MIME type string and a readable name,
 * and with this two-argument DataFlavor constructor a MIME type without a class parameter gets
 * InputStream as its representation class.
 */
package com.valvovel.img.query.datadefinition;

import java.awt.datatransfer.DataFlavor;

public class IDataDefDataFlavor {

    // -------- Group and Sort transfers ---------------
    public static final DataFlavor IFieldArrayDataFlavor = new DataFlavor("application/x-IField-Array",
            "An Array of IFields");
    /**
     * DataFlavor equality compares the MIME type and representation class, not the readable name,
     * so a drop target must test against these same type strings.
     */
    public static final DataFlavor IGroupArrayDataFlavor = new DataFlavor("application/x-IGroup-Array",
            "An Array of IGroup(s)");
    public static final DataFlavor ISortArrayDataFlavor = new DataFlavor("application/x-ISort-Array", "An Array of ISort(s)");
    public static final DataFlavor IFieldRangeItemArrayDataFlavor = new DataFlavor("application/x-IFieldRangeItem-Array",
            "An Array of IFieldRangeItem(s)");

    // ------- Visual Query transfers ---------------
    public static final DataFlavor IFieldDataFlavor = new DataFlavor("application/x-transfer-field-id", "Transfer IField");
    public static final DataFlavor ITableDataFlavor = new DataFlavor("application/x-transfer-table-id", "Transfer ITable");
    public static final DataFlavor ITableArrayDataFlavor = new DataFlavor("application/x-transfer-table-array-id",
            "Transfer ITable Array");
    public static final DataFlavor IConnectionDataFlavor = new DataFlavor("application/x-transfer-connection-id",
            "Transfer IConnection");
    public static final DataFlavor IConnectionArrayDataFlavor = new DataFlavor("application/x-transfer-connection-array-id",
            "Transfer IConnection Array");
    public static final DataFlavor IDirectoryItemArrayDataFlavor = new DataFlavor("application/x-transfer-directoryitem-array-id",
            "Transfer IDirectoryItem Array");

    // ------- Cube Browser transfers ---------------
    public static final DataFlavor IMeasureDataFlavor = new DataFlavor("application/x-transfer-measure", "Transfer IMeasure");

    /**
     * Each cube browser item has a single flavor and an array flavor with distinct subtypes, so a
     * handler can tell one item from several before reading the data.
     */
    public static final DataFlavor IMeasureArrayDataFlavor = new DataFlavor("application/x-transfer-measure-array",
            "Transfer IMeasure Array");

    public static final DataFlavor IHierarchyLevelDataFlavor = new DataFlavor("application/x-transfer-hierarchylevel",
            "Transfer IHierarchyLevel");

    public static final DataFlavor IHierarchyLevelArrayDataFlavor = new DataFlavor("application/x-transfer-hierarchylevel-array",
            "Transfer IHierarchyLevel Array");

    public static final DataFlavor IHierarchyDataFlavor = new DataFlavor("application/x-transfer-hierarchy",
            "Transfer IHierarchy");

    public static final DataFlavor IHierarchyArrayDataFlavor = new DataFlavor("application/x-transfer-hierarchy-array",
            "Transfer IHierarchy Array");

    public static final DataFlavor IDimensionDataFlavor = new DataFlavor("application/x-transfer-dimension",
            "Transfer IDimension");

    public static final DataFlavor IDimensionArrayDataFlavor = new DataFlavor("application/x-transfer-dimension-array",
            "Transfer IDimension Array");
}
