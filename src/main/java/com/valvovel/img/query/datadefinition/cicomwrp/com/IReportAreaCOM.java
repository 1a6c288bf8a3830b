/*
 * A report area holds an indexed list of IReportSectionCOM sections with add, remove, get, put and
 * a count, plus a separate area descriptor section.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IReportAreaCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0x099509F1,(short)0xF82C,(short)0x11D2,(byte)0xB4,(byte)0x5A,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xEE,(byte)0x9A,(byte)0x7E);

	public void put_Section( int index , IReportSectionCOM newSections )
    ;

	/**
	 * Gives the size of the list used by get_Section and put_Section.
	 */
	public int get_NSections()
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public void removeSection(IReportSectionCOM oldSections)
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;

	public void addSection(IReportSectionCOM newSections)
    ;

	public IReportSectionCOM get_AreaDescriptor()
    ;

	public void put_AreaDescriptor( IReportSectionCOM newAreaDescriptor )
    ;

	public IReportSectionCOM get_Section( int index )
    ;	
}
