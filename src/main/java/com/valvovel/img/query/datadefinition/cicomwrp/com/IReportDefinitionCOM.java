/*
 * Declares the COM interface of a report definition holding two lists, report sections and chart
 * objects, each with add, remove, indexed get and put, and a count.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IReportDefinitionCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x1207DA51,(short)0x322A,(short)0x11D2,(byte)0xBC,(byte)0x72,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xC8,(byte)0x46,(byte)0x08);

	public void removeSection(IReportSectionCOM oldSection)
    ;

	public void addChartObject(IChartObjectCOM newChartObject)
    ;

	public int get_ChartObjectCount()
    ;

	/**
	 * Counts sections only, while get_ChartObjectCount counts chart objects.
	 */
	public int get_SectionCount()
    ;

	public void addSection(IReportSectionCOM newSection)
    ;

	public IChartObjectCOM get_ChartObjects( int index )
    ;

	public void put_ChartObjects( int index , IChartObjectCOM newChartObjects )
    ;

	public IReportSectionCOM get_Sections( int index )
    ;

	public void put_Sections( int index , IReportSectionCOM newSections )
    ;

	public void removeChartObject(IChartObjectCOM oldChartObject)
    ;
}
