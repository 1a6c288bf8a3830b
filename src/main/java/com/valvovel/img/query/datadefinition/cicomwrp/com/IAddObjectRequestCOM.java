/*
 * Declares a COM request that carries an ID, an options value, a position and an object, each read
 * and set through a get_/put_ pair. Extending IRequestBaseCOM lets it be passed wherever a plain
 * request is expected.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IAddObjectRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0xa3615583,(short)0xfbfc,(short)0x11d1,(byte)0xaa,(byte)0x1a,(byte)0xc0,(byte)0x35,(byte)0x0f,(byte)0x00,(byte)0x00,(byte)0x00);

	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	public abstract  int get_Position();
	public abstract  void put_Position(int lValue);
	/**
	 * The object is typed only as IUnknown, so a caller must query it for the interface it needs.
	 */
	public abstract  IUnknown get_Object();
	public abstract  void put_Object(com.ms.com.IUnknown theValue);
}
