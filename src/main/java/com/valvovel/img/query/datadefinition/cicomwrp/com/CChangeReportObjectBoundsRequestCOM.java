/*
 * Wraps a native COM request that moves or resizes a report object. It holds two groups of values:
 * XOffset and YOffset with a page number and a group path, and NewXOffset, NewYOffset, NewWidth
 * and NewHeight. Every property, including ID and Options, has both a getter and a setter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChangeReportObjectBoundsRequestCOM implements IUnknown, NoAutoScripting, IChangeReportObjectBoundsRequestCOM
{
    public CChangeReportObjectBoundsRequestCOM()
    {
    }

    public native void put_ID(int id);

    public native int get_ID();

    /**
     * Only the New group includes a width and a height. The first group has offsets but no size.
     */
    public native int get_NewXOffset();

    public native void put_NewXOffset(int newXOffset);

    public native int get_Options();

    public native void put_Options(int options);

    public native int get_YOffset();

    public native int get_NewYOffset();

    public native void put_YOffset(int yOffset);

    public native void put_PageN(int pageN);

    public native int get_PageN();

    public native int get_NewHeight();

    public native void put_NewHeight(int newHeight);

    public native IGroupPathCOM get_GroupPath();

    public native void put_GroupPath(IGroupPathCOM groupPath);

    public native int get_XOffset();

    public native void put_XOffset(int xOffset);

    public native void put_NewWidth(int newWidth);

    public native int get_NewWidth();

    public native void put_NewYOffset(int newYOffset);

    public static final _Guid clsid = new _Guid(-682121871, (short)5582, (short)4562, (byte)-98, (byte)46, (byte)0, (byte)-96, (byte)-55, (byte)-72, (byte)35, (byte)100);
}
