/*
 * A request to change section visibility by section type, adding read-only section type and
 * visible properties to the read-write ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISetSectionVisibilityByTypeRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0xB9195452, (short)0x3863, (short)0x11D2, (byte)0xB5, (byte)0x38, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xB4, (byte)0x70, (byte)0x2D);
	public int get_ID();
	public void put_ID(int id);
	/**
	 * The section type is a short while the visible flag is an int, and neither has a setter here.
	 */
	public short get_SectionType();
	public int get_Visible();
	public int get_Options();
	public void put_Options(int options);
}
