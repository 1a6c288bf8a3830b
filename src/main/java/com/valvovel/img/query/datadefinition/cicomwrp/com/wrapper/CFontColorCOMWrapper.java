/*
 * Exposes font and colour settings through COM-style accessors over the wrapped m_Object cast to
 * IFontColor. Flag getters map true to -1 and false to 0, the COM VARIANT_BOOL convention, and
 * flag setters treat any nonzero int as true.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CFontColor;
import com.valvovel.img.query.datadefinition.IFontColor;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFontColorCOM;

public final class CFontColorCOMWrapper extends CCOMWrapperBase implements
		IFontColorCOM {

	public CFontColorCOMWrapper(IFontColor a_comObj) {
		super(a_comObj);
	}

	public CFontColorCOMWrapper() {
		super(new CFontColor());
	}

	public String get_FontName() {
		return ((IFontColor) m_Object).getFontName();
	}

	public void put_FontName(String name) {
		((IFontColor) m_Object).setFontName(name);
	}

	public short get_PointSize() {
		return ((IFontColor) m_Object).getPointSize();
	}

	public void put_PointSize(short pontSize) {
		((IFontColor) m_Object).setPointSize(pontSize);
	}

	/**
	 * A caller testing the result should check for nonzero rather than 1, since true comes back as
	 * -1.
	 */
	public int get_Bold() {
		return ((IFontColor) m_Object).isBold() ? -1 : 0;
	}

	/**
	 * Both -1 and 1 turn bold on; only 0 turns it off.
	 */
	public void put_Bold(int bold) {
		((IFontColor) m_Object).setBold(bold != 0);
	}

	public int get_Italic() {
		return ((IFontColor) m_Object).isItalic() ? -1 : 0;
	}

	public void put_Italic(int italic) {
		((IFontColor) m_Object).setItalic(italic != 0);
	}

	public int get_Underlined() {
		return ((IFontColor) m_Object).isUnderlined() ? -1 : 0;
	}

	public void put_Underlined(int underline) {
		((IFontColor) m_Object).setUnderlined(underline != 0);
	}

	public int get_CharSet() {
		return ((IFontColor) m_Object).getCharSet();
	}

	public void put_CharSet(int charSet) {
		((IFontColor) m_Object).setCharSet(charSet);
	}

	public int get_StruckOut() {
		return ((IFontColor) m_Object).isStruckOut() ? -1 : 0;
	}

	public void put_StruckOut(int struckOut) {
		((IFontColor) m_Object).setStruckOut(struckOut != 0);
	}

	/**
	 * The int colour passes through unchanged in both directions, with no packing or unpacking
	 * done here.
	 */
	public int get_Color() {
		return ((IFontColor) m_Object).getColor();
	}

	public void put_Color(int color) {
		((IFontColor) m_Object).setColor(color);
	}

}
