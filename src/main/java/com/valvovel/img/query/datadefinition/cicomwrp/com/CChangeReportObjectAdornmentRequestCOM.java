/*
 * Wraps a native COM request that changes how a report object is formatted: alignment, line styles
 * for each side, colors, font, drop shadow, and number, currency and date/time formats. Only ID
 * and Options have setters in this class, so every other value is read-only from Java. The target
 * object is named through get_ReportObjectIdentifier.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChangeReportObjectAdornmentRequestCOM implements IUnknown, NoAutoScripting, IChangeReportObjectAdornmentRequestCOM
{
    public CChangeReportObjectAdornmentRequestCOM()
    {
    }

    public native IReportObjectIdentifierCOM get_ReportObjectIdentifier();

    public native short get_HAlignment();

    public native void put_ID(int id);

    public native int get_ID();

    public native short get_DayFormat();

    public native int get_ForeColor();

    public native short get_YearFormat();

    /**
     * There are four line style getters, one each for the left, right, top and bottom side, and
     * each returns a short code.
     */
    public native short get_LeftLineStyle();

    public native int get_Options();

    public native void put_Options(int options);

    public native short get_DateTimeOrder();

    public native int get_Numeric();

    public native short get_NDecimalPlaces();

    public native short get_RightLineStyle();

    public native short get_CurrencySymbolType();

    public native IFontColorCOM get_Font();

    public native int get_DateTimeDefined();

    public native int get_BackColor();

    public native short get_MonthFormat();

    public native String get_DateTimeSeparator();

    public native int get_UseLeadZero();

    public native short get_Roundings();

    public native short get_NegativeType();

    public native short get_BottomLineStyle();

    public native String get_CurrencySymbol();

    /**
     * TightHorizontal, DropShadow, UseLeadZero, Numeric and the two Defined properties come back
     * as int rather than as a Java boolean.
     */
    public native int get_TightHorizontal();

    public native int get_DropShadow();

    public native int get_DateDefined();

    public native short get_TopLineStyle();

    public static final _Guid clsid = new _Guid(-454981422, (short)7263, (short)4562, (byte)-90, (byte)-11, (byte)0, (byte)-86, (byte)0, (byte)-70, (byte)47, (byte)83);
}
