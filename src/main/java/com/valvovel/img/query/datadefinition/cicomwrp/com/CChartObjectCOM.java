/*
 * Wraps a native COM chart object that holds a section code, a chart definition and a rectangle
 * given as left, top, width and height.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChartObjectCOM implements IUnknown, NoAutoScripting, IChartObjectCOM
{
    public CChartObjectCOM()
    {
    }

    public native void put_ChartDefinition(IChartDefinitionCOM chartDefinition);

    public native void put_SectionCode(int sectionCode);

    public native int get_SectionCode();

    public native IChartDefinitionCOM get_ChartDefinition();

    /**
     * All four bounds are set in one call with plain ints. Reading them back needs the array-based
     * get_ObjectBounds.
     */
    public native void put_ObjectBounds(int left, int top, int width, int height);

    // Each array receives its value in element 0.
    public native void get_ObjectBounds(int left[], int top[], int width[], int height[]);

    public static final _Guid clsid = new _Guid(302504538, (short)12842, (short)4562, (byte)-68, (byte)114, (byte)0, (byte)-96, (byte)-55, (byte)-56, (byte)70, (byte)8);
}
