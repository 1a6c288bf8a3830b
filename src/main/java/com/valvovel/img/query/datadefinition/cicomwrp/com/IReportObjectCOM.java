/*
 * Declares the COM interface of a report object that is placed in a section by code and bounded by
 * four int edges.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IReportObjectCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x1207DA53,(short)0x322A,(short)0x11D2,(byte)0xBC,(byte)0x72,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xC8,(byte)0x46,(byte)0x08);

	public int get_SectionCode()
    ;

	public void put_SectionCode( int newSectionCode )
    ;

	/**
	 * The bounds come back through the four arrays rather than a return value, one edge per array.
	 */
	public void get_ObjectBounds( int[] outLeftBound, int[] outTopBound, int[] outRightBound, int[] outBottomBound )
    ;

	public void put_ObjectBounds( int leftBound, int topBound, int rightBound, int bottomBound )
    ;
}
