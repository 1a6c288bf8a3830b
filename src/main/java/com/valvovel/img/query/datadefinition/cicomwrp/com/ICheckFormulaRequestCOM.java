/*
 * Asks for a formula to be checked; the formula text and the IsSQL flag are read-only here, while
 * ID and Options can be set.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ICheckFormulaRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0xade939c1,(short)0x4c09,(short)0x11d2,(byte)0x92,(byte)0xb0,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x2a,(byte)0x37);

	public abstract  int get_IsSQL();
	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  String get_Formula();
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
}
