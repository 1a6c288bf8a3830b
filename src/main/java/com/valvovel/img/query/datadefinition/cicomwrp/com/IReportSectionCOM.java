/*
 * Declares the COM interface of a report section as a set of paired int properties: the section
 * code, the background color, and layout settings such as visibility, page breaks, keeping
 * together and suppressing blank sections.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IReportSectionCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x1207DA52,(short)0x322A,(short)0x11D2,(byte)0xBC,(byte)0x72,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xC8,(byte)0x46,(byte)0x08);

	/**
	 * Like the other settings here, this is exchanged as an int rather than a Java boolean.
	 */
	public int get_SuppressBlankSection()
    ;

	public void put_SuppressBlankSection( int newSuppressBlankSection )
    ;

	public int get_UnderlaySection()
    ;

	public void put_UnderlaySection( int newUnderlaySection )
    ;

	public int get_SectionCode()
    ;

	public void put_SectionCode( int newSectionCode )
    ;

	public int get_Visible()
    ;

	public void put_Visible( int newVisible )
    ;

	/**
	 * A separate setting from the new-page-before and new-page-after pair.
	 */
	public int get_ResetPageNumberAfter()
    ;

	public void put_ResetPageNumberAfter( int newResetPageNumberAfter )
    ;

	public int get_ShowArea()
    ;

	public void put_ShowArea( int newShowArea )
    ;

	public int get_PrintAtBottomOfPage()
    ;

	public void put_PrintAtBottomOfPage( int newPrintAtBottomOfPage )
    ;

	public int get_BackgroundColor()
    ;

	public void put_BackgroundColor( int newBackgroundColor )
    ;

	/**
	 * New page before and new page after are set independently.
	 */
	public int get_NewPageBefore()
    ;

	public void put_NewPageBefore( int newNewPageBefore )
    ;

	public int get_NewPageAfter()
    ;

	public void put_NewPageAfter( int newNewPageAfter )
    ;

	public int get_KeepTogether()
    ;

	public void put_KeepTogether( int newKeepTogether )
    ;
	
}
