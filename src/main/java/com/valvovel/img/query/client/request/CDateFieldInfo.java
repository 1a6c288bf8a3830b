/*
 * Holds month, day and year format codes as shorts, each stored and returned unchanged; no
 * constructor is declared, so all three start at 0.
 */
package com.valvovel.img.query.client.request;

public class CDateFieldInfo extends CRequestBase implements IDateFieldInfo {
	protected short monthFormat;
	protected short dayFormat;
	protected short yearFormat;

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
}
