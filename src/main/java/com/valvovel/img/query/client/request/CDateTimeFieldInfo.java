/*
 * Holds a date-time order code and a separator string, stored and returned unchanged; the order
 * starts at 0 and the separator at null.
 */
package com.valvovel.img.query.client.request;

public class CDateTimeFieldInfo extends CRequestBase implements IDateTimeFieldInfo {

	protected short order;
	protected String separator;

	public short getDateTimeOrder() {
		return order;
	}

	public void setDateTimeOrder(short order) {
		this.order = order;
	}

	public String getDateTimeSeparator() {
		return separator;
	}

	public void setDateTimeSeparator(String separator) {
		this.separator = separator;
	}
}
