/*
 * Describes a request to change how a report object looks, naming the target through an
 * IReportObjectIdentifierCOM and carrying font and colours, alignment, number, currency and
 * date-time formatting, and one line style per edge. Only ID and Options have setters; every other
 * value is read-only through this interface.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IChangeReportObjectAdornmentRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0xe4e188d3,(short)0x1c5f,(short)0x11d2,(byte)0xa6,(byte)0xf5,(byte)0x00,(byte)0xaa,(byte)0x00,(byte)0xba,(byte)0x2f,(byte)0x53);

	/**
	 * Picks out the report object the new appearance applies to.
	 */
	public abstract  IReportObjectIdentifierCOM get_ReportObjectIdentifier();
	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_Numeric();
	public abstract  int get_UseLeadZero();
	public abstract  int get_DropShadow();
	/**
	 * Foreground and background colours are plain ints, while the font comes as an IFontColorCOM.
	 */
	public abstract  int get_ForeColor();
	public abstract  int get_BackColor();
	public abstract  int get_TightHorizontal();
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	public abstract  IFontColorCOM get_Font();
	public abstract  short get_HAlignment();
	public abstract  short get_NDecimalPlaces();
	public abstract  short get_NegativeType();
	public abstract  int get_DateTimeDefined();
	public abstract  int get_DateDefined();
	/**
	 * Currency symbol and date-time separator are strings; the format selectors around them are
	 * shorts.
	 */
	public abstract  String get_CurrencySymbol();
	public abstract  short get_CurrencySymbolType();
	public abstract  short get_DateTimeOrder();
	public abstract  String get_DateTimeSeparator();
	public abstract  short get_DayFormat();
	public abstract  short get_MonthFormat();
	public abstract  short get_YearFormat();
	/**
	 * Four separate line styles, one for each edge.
	 */
	public abstract  short get_LeftLineStyle();
	public abstract  short get_TopLineStyle();
	public abstract  short get_RightLineStyle();
	public abstract  short get_BottomLineStyle();
	public abstract  short get_Roundings();
}
