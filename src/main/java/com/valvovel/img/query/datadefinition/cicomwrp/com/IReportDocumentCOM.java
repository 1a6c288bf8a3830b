/*
 * A report document extends IDataDocumentCOM by linking a data definition, report definition,
 * database, cube view document and summary info, each through a getter and setter. It also carries
 * a file name, name, UID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IReportDocumentCOM extends IDataDocumentCOM {
  static final _Guid iid = new _Guid(0x1207DA50,(short)0x322A,(short)0x11D2,(byte)0xBC,(byte)0x72,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xC8,(byte)0x46,(byte)0x08);

	public void put_FileName( String newFileName )
    ;

	public IDataDefinitionCOM get_DataDefinition()
    ;

	public void put_DataDefinition( IDataDefinitionCOM newDataDefinition )
    ;

	/**
	 * Returns the IReportDefinitionCOM that holds this document's sections and chart objects.
	 */
	public IReportDefinitionCOM get_ReportDefinition()
    ;

	public IDatabaseCOM get_Database()
    ;

	public void put_Database( IDatabaseCOM newDatabase )
    ;

	public void put_ReportDefinition( IReportDefinitionCOM newReportDefinition )
    ;

	public int get_Options()
    ;

	public void put_Options( int newOptions )
    ;

	public ICubeViewDocumentCOM get_CubeViewDocument()
    ;

	public void put_CubeViewDocument( ICubeViewDocumentCOM newCubeViewDocument )
    ;

	public ISummaryInfoCOM get_SummaryInfo()
    ;

	public void put_SummaryInfo( ISummaryInfoCOM newSummaryInfo )
    ;

	public String get_UID()
    ;

	public void put_UID( String newUID )
    ;

	public String get_Name()
    ;

	public void put_Name( String newName )
    ;

	/**
	 * Pairs with put_FileName, declared first in this interface.
	 */
	public String get_FileName()
    ;
	
}
