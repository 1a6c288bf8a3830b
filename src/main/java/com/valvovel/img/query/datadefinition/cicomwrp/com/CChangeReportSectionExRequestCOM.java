/*
 * Wraps a native COM request that changes report sections by passing one IReportAreasInfoCOM
 * object together with an ID and option flags. Each of these three properties has both a getter
 * and a setter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChangeReportSectionExRequestCOM implements IUnknown, NoAutoScripting, IChangeReportSectionExRequestCOM
{
    public CChangeReportSectionExRequestCOM()
    {
    }

    public native int get_ID();

    public native void put_ID(int id);

    public native int get_Options();

    public native void put_Options(int options);

    public native IReportAreasInfoCOM get_ReportAreasInfo();

    public native void put_ReportAreasInfo(IReportAreasInfoCOM reportAreasInfo);

    public static final _Guid clsid = new _Guid(1881399542, (short)-10065, (short)4562, (byte)-76, (byte)60, (byte)0, (byte)-96, (byte)-55, (byte)-18, (byte)-102, (byte)126);
}
