/*
 * Wraps a native COM chart definition that holds a chart type, a style object and two indexed
 * field lists, one for data fields and one for condition fields. Each list grows with add, shrinks
 * with remove (which takes the field itself, not an index), reports its size through its get_
 * count method, and is read or replaced by index.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChartDefinitionCOM implements IUnknown, NoAutoScripting, IChartDefinitionCOM
{
    public CChartDefinitionCOM()
    {
    }

    public native void put_ChartStyle(IChartStyleCOM chartStyle);

    public native void addChartConditionField(IFieldCOM field);

    public native void removeChartConditionField(IFieldCOM field);

    public native void removeDataField(IFieldCOM field);

    public native int get_ChartConditionFieldCount();

    public native int get_DataFieldCount();

    public native void addDataField(IFieldCOM field);

    public native int get_ChartType();

    public native void put_ChartType(int chartType);

    /**
     * No index check happens on the Java side; the index goes straight to the native object.
     */
    public native IFieldCOM get_ChartConditionFields(int index);

    public native void put_ChartConditionFields(int index, IFieldCOM field);

    public native IFieldCOM get_DataFields(int index);

    public native void put_DataFields(int index, IFieldCOM field);

    public native IChartStyleCOM get_ChartStyle();

    public static final _Guid clsid = new _Guid(302504542, (short)12842, (short)4562, (byte)-68, (byte)114, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
