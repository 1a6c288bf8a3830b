/*
 * Proxies a COM request object whose options and ID can be set, while its chart object and
 * report-object identifier can only be read.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CModifyChartObjectRequestCOM implements IUnknown, NoAutoScripting, IModifyChartObjectRequestCOM
{
    /**
     * No put_ counterpart exists, so the chart object can be obtained but not replaced through
     * this class.
     */
    public native IChartObjectCOM get_ChartObject();
    public native void put_Options( int options );
    public native int get_Options();
    public native void put_ID( int iD );
    public native int get_ID();
    public native IReportObjectIdentifierCOM get_ReportObjectIdentifier();

    public static final _Guid clsid = new _Guid( 2088817540, (short) 14484, (short) 4562, (byte) -98, (byte) 69,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
