/*
 * Declares a COM request for rows that adds, to the request ID and options, a filter string, a
 * group path string, a maximum record count, a batch size, previous and next bookmarks as ints,
 * and field metadata.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IRowsetRequestCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0xA3615588,(short)0xFBFC,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

	public int get_PreviousBookmark()
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public void put_PreviousBookmark( int newPreviousBookmark )
    ;

	public int get_NextBookmark()
    ;

	public void put_NextBookmark( int newNextBookmark )
    ;

	public int get_MaxNumOfRecords()
    ;

	public void put_MaxNumOfRecords( int newMaxNumOfRecords )
    ;

	public String get_Filter()
    ;

	public void put_Filter( String newFilter )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;

	public int get_BatchSize()
    ;

	public void put_BatchSize( int newBatchSize )
    ;

	public IRowsetMetaDataCOM get_MetaData()
    ;

	public void put_MetaData( IRowsetMetaDataCOM newMetaData )
    ;

	/**
	 * The group path travels here as a String, while IPrintDocumentRequestCOM and
	 * IReportObjectIdentifierCOM return an IGroupPathCOM object.
	 */
	public String get_GroupPath()
    ;

	public void put_GroupPath( String newGroupPath )
    ;
}
