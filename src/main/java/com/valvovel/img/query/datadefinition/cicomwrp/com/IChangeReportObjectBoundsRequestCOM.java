/*
 * Carries a request to move or resize a report object, with page number, ID, group path and
 * options. It holds both the current offset (XOffset, YOffset) and the new offset and size
 * (NewXOffset, NewYOffset, NewWidth, NewHeight), so both placements travel in one request; every
 * value has a get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IChangeReportObjectBoundsRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0xd757a572,(short)0x15ce,(short)0x11d2,(byte)0x9e,(byte)0x2e,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);

	public abstract  int get_PageN();
	public abstract  void put_PageN(int lValue);
	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_XOffset();
	public abstract  void put_XOffset(int lValue);
	public abstract  int get_YOffset();
	public abstract  void put_YOffset(int lValue);
	public abstract  int get_NewWidth();
	public abstract  void put_NewWidth(int lValue);
	public abstract  int get_NewHeight();
	public abstract  void put_NewHeight(int lValue);
	public abstract  int get_NewXOffset();
	public abstract  void put_NewXOffset(int lValue);
	public abstract  int get_NewYOffset();
	public abstract  void put_NewYOffset(int lValue);
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	/**
	 * The group path is an IGroupPathCOM reference and can be replaced with put_GroupPath.
	 */
	public abstract  IGroupPathCOM get_GroupPath();
	public abstract  void put_GroupPath(IGroupPathCOM rhs);
}
