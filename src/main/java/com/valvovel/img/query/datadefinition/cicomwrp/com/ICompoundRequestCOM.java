/*
 * Groups several requests into one; being an IRequestBaseCOM itself, one compound request can sit
 * inside another. The list has a count, indexed get and put, and add and remove by value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ICompoundRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0xa3615581,(short)0xfbfc,(short)0x11d1,(byte)0xaa,(byte)0x1a,(byte)0xc0,(byte)0x35,(byte)0x0f,(byte)0x00,(byte)0x00,(byte)0x00);

	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	public abstract  int get_RequestCount();
	public abstract  IRequestBaseCOM get_Requests(int index);
	public abstract  void put_Requests(int index,IRequestBaseCOM rhs);
	public abstract  void addRequest(IRequestBaseCOM value);
	public abstract  void removeRequest(IRequestBaseCOM value);
}
