/*
 * Gathers formatting settings for one report object, named by an IReportObjectIdentifier, into a
 * request of type changeReportObjectAdornment. The settings cover four border line styles, fore
 * and back colours held as ints, tight horizontal and drop shadow flags, horizontal alignment, a
 * font, number formatting, and date-time and date formatting whose presence is marked by two flags
 * that start false. Every getter returns its field as stored and every setter overwrites it
 * without checks, so a caller fills the request through setters in any order before passing it on.
 * Both constructors set the same request type; the no-argument one leaves the identifier null.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IFontColor;

public class CChangeReportObjectAdornmentRequest extends CRequestBase implements IChangeReportObjectAdornmentRequest {

	/**
	 * Null until passed to the second constructor or to setReportObjectIdentifier.
	 */
	IReportObjectIdentifier m_reportObjectIdentifier;
	short m_leftLineStyle;
	short m_topLineStyle;
	short m_rightLineStyle;
	short m_bottomLineStyle;
	int m_foreColor;
	int m_backColor;
	boolean m_tightHorizontal;
	boolean m_dropShadow;
	short m_hAlignment;
	IFontColor m_font;
	boolean m_isNumeric;
	short m_nDecimalPlaces;
	short m_nRoundings;
	boolean m_useLeadZero;
	short m_negativeType;
	short m_currencySymbolType;
	/**
	 * Marks whether date-time settings are present; setDateTimeOrder and setDateTimeSeparator do
	 * not touch it, so a caller must call setDateTime(true) separately for isDateTimeDefined to
	 * report them.
	 */
	boolean defineDateTime = false;
	short dateTimeOrder;
	String dateTimeSeparator;
	/**
	 * Same pattern for the month, day and year formats: this flag changes only through setDate and
	 * stays false otherwise.
	 */
	boolean defineDate = false;
	short monthFormat;
	short dayFormat;
	short yearFormat;

	public CChangeReportObjectAdornmentRequest() {
		super(DataRequestType.changeReportObjectAdornment);
	}

	public CChangeReportObjectAdornmentRequest(IReportObjectIdentifier reportObjectIdentifier) {
		super(DataRequestType.changeReportObjectAdornment);
		m_reportObjectIdentifier = reportObjectIdentifier;
	}

	public IReportObjectIdentifier getReportObjectIdentifier() {
		return m_reportObjectIdentifier;
	}

	public void setReportObjectIdentifier(IReportObjectIdentifier id) {
		m_reportObjectIdentifier = id;
	}

	public short getLeftLineStyle() {
		return m_leftLineStyle;
	}

	public void setLeftLineStyle(short lineStyle) {
		m_leftLineStyle = lineStyle;
	}

	public short getTopLineStyle() {
		return m_topLineStyle;
	}

	public void setTopLineStyle(short lineStyle) {
		m_topLineStyle = lineStyle;
	}

	public short getRightLineStyle() {
		return m_rightLineStyle;
	}

	public void setRightLineStyle(short lineStyle) {
		m_rightLineStyle = lineStyle;
	}

	public short getBottomLineStyle() {
		return m_bottomLineStyle;
	}

	public void setBottomLineStyle(short lineStyle) {
		m_bottomLineStyle = lineStyle;
	}

	public int getForeColor() {
		return m_foreColor;
	}

	public void setForeColor(int foreColor) {
		m_foreColor = foreColor;
	}

	public int getBackColor() {
		return m_backColor;
	}

	public void setBackColor(int backColor) {
		m_backColor = backColor;
	}

	public boolean isTightHorizontal() {
		return m_tightHorizontal;
	}

	public void setTightHorizontal(boolean isTight) {
		m_tightHorizontal = isTight;
	}

	public boolean isDropShadow() {
		return m_dropShadow;
	}

	public void setDropShadow(boolean hasShadow) {
		m_dropShadow = hasShadow;
	}

	public short getHAlignment() {
		return m_hAlignment;
	}

	public void setHAlignment(short hAlignment) {
		m_hAlignment = hAlignment;
	}

	/**
	 * Stores the reference handed in, so later changes to that font object are visible through
	 * this request.
	 */
	public IFontColor getFont() {
		return m_font;
	}

	public void setFont(IFontColor font) {
		m_font = font;
	}

	/**
	 * Only reports the stored flag; the number formatting fields keep their values whether it is
	 * true or false.
	 */
	public boolean isNumeric() {
		return m_isNumeric;
	}

	public void setNumeric(boolean isNumeric) {
		m_isNumeric = isNumeric;
	}

	public boolean isDateTimeDefined() {
		return defineDateTime;
	}

	public void setDateTime(boolean defineDateTime) {
		this.defineDateTime = defineDateTime;
	}

	public boolean isDateDefined() {
		return defineDate;
	}

	public void setDate(boolean defineDate) {
		this.defineDate = defineDate;
	}

	public short getNDecimalPlaces() {
		return m_nDecimalPlaces;
	}

	public void setNDecimalPlaces(short nDecimalPlaces) {
		m_nDecimalPlaces = nDecimalPlaces;
	}

	public short getRoundings() {
		return m_nRoundings;
	}

	public void setRoundings(short nRoundings) {
		m_nRoundings = nRoundings;
	}

	public boolean getUseLeadZero() {
		return m_useLeadZero;
	}

	public void setUseLeadZero(boolean useLead) {
		m_useLeadZero = useLead;
	}

	public short getNegativeType() {
		return m_negativeType;
	}

	public void setNegativeType(short negativeType) {
		m_negativeType = negativeType;
	}

	public short getCurrencySymbolType() {
		return m_currencySymbolType;
	}

	public void setCurrencySymbolType(short currencySymbolType) {
		m_currencySymbolType = currencySymbolType;
	}

	public short getDateTimeOrder() {
		return dateTimeOrder;
	}

	public void setDateTimeOrder(short order) {
		dateTimeOrder = order;
	}

	public String getDateTimeSeparator() {
		return dateTimeSeparator;
	}

	public void setDateTimeSeparator(String separator) {
		dateTimeSeparator = separator;
	}

	public short getMonthFormat() {
		return monthFormat;
	}

	public void setMonthFormat(short format) {
		monthFormat = format;
	}

	public short getDayFormat() {
		return dayFormat;
	}

	public void setDayFormat(short format) {
		dayFormat = format;
	}

	public short getYearFormat() {
		return yearFormat;
	}

	public void setYearFormat(short format) {
		yearFormat = format;
	}

	/**
	 * Currency symbol text, kept apart from m_currencySymbolType; neither setter updates the
	 * other, so the two can disagree.
	 */
	String m_sSymbol;

	public String getCurrencySymbol() {
		return m_sSymbol;
	}

	public void setCurrencySymbol(String symbol) {
		m_sSymbol = symbol;
	}
}
