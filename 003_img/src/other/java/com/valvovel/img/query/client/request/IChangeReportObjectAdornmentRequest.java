/*
 * Read-only contract for restyling one report object, which is located by a report object
 * identifier. It covers four border line styles, fore and back colours as ints, layout flags,
 * horizontal alignment and a font, plus numeric formatting options.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IFontColor;

public interface IChangeReportObjectAdornmentRequest extends IRequestBase {
	public IReportObjectIdentifier getReportObjectIdentifier();
	public short getLeftLineStyle();
	public short getTopLineStyle();
	public short getRightLineStyle();
	public short getBottomLineStyle();
	public int getForeColor();
	public int getBackColor();
	public boolean isTightHorizontal();
	public boolean isDropShadow();
	public short getHAlignment();

	public IFontColor getFont();

	public boolean isNumeric();
	public short getNDecimalPlaces();
	public boolean getUseLeadZero();
	public short getNegativeType();
	public short getCurrencySymbolType();
}
