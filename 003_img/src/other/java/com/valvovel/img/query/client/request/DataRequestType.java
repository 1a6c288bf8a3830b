/*
 * Lists the integer type codes that request objects hand to the base constructor or to setID to
 * say which operation they carry. The values run without gaps from 0 to 73, so each one is
 * distinct. As interface fields they are implicitly public static final constants and are copied
 * into callers at compile time, so renumbering one needs every user recompiled. It also changes
 * what the code stored in a serialized request means.
 */
package com.valvovel.img.query.client.request;

public interface DataRequestType {

	int			fetchConnectionDirectoryRequest				= 0;
	int			fetchConnectionDetailInfoRequest			= 1;
	int			fetchDataDocumentRequest					= 2;
	int			createDataDocumentRequest					= 3;
	int			fetchTotallerNodeRequest					= 4;
	/**
	 * Stamped by CRowsetRequest in its constructor.
	 */
	int			fetchRowsetRequest							= 5;
	/**
	 * Also passed by CRemoveTableRequest as its undo type, so undoing a table removal becomes an
	 * add request with this code.
	 */
	int			addTableRequest								= 6;
	int			removeTableRequest							= 7;
	int			addTableLinkRequest							= 8;
	int			removeTableLinkRequest						= 9;
	int			modifyTableLinkRequest						= 10;
	int			addResultFieldRequest						= 11;
	int			removeResultFieldRequest					= 12;
	int			reorderResultFieldRequest					= 13;
	int			modifyResultFieldRequest					= 14;
	int			addGroupRequest								= 15;
	int			removeGroupRequest							= 16;
	int			reorderGroupRequest							= 17;
	int			modifyGroupRequest							= 18;
	int			addSortRequest								= 19;
	int			removeSortRequest							= 20;
	int			reorderSortRequest							= 21;
	int			modifySortRequest							= 22;
	int			modifyRecordFilterRequest					= 23;
	int			modifyGroupFilterRequest					= 24;
	int			compoundRequest								= 25;
	int			fetchReportPageRequest						= 26;
	int			fetchReportTotallerRequest					= 27;
	int			fetchReportNavigationInfoRequest			= 28;
	int			fetchReportLastPageRequest					= 29;
	int			fetchReportSearchInfoRequest				= 30;
	int			fetchReportDrillDownChartInfoRequest		= 31;
	int			fetchReportExportRequest					= 32;
	int			fetchDirectoryItemContentRequest			= 33;
	int			freeDirectoryRequest						= 34;
	int			fetchBrowseDataRequest						= 35;
	int			fetchSearchResultRequest					= 36;
	int			addParameterFieldRequest					= 37;
	int			removeParameterFieldRequest					= 38;
	int			modifyParameterFieldRequest					= 39;
	int			addFormulaFieldRequest						= 40;
	int			removeFormulaFieldRequest					= 41;
	int			modifyFormulaFieldRequest					= 42;
	int			fetchSimpleTotallerNodeRequest				= 43;
	/**
	 * Stamped by both CSaveAsDataDocumentRequest constructors.
	 */
	int			saveAsDataDocumentRequest					= 44;
	int			saveDataDocumentRequest						= 45;
	int			changeReportObjectBounds					= 46;
	int			closeDataDocumentRequest					= 47;
	int			autoFormatReport							= 48;
	int			fetchSQLFunctionsRequest					= 49;
	/**
	 * Shared by a logon request and its undo, which differ only in having their old and new
	 * connection info swapped.
	 */
	int			setSQLLogonInfoRequest						= 50;
	int         fetchFormulaFunctionsRequest                = 51;
	int			cancelQueryRequest				            = 52;
	int			verifyLogon							        = 53;
	int			getGlobalSetting   	                        = 54;
	int			modifyPushDownGroupBy						= 55;
	int			changeReportObjectAdornment              	= 56;
	int changeReportSection = 57;
	int			fetchReportDefinitionRequest				= 58;
	/**
	 * Stamped by both CSearchReportRecordRequest constructors.
	 */
	int			searchReportRecord							= 59;
	int			modifySaveDataWithDoc						= 60;
	/**
	 * CRefreshDataRequest uses this code both for a refresh and for the undo of that refresh.
	 */
	int			refreshData									= 61;
	/**
	 * Stamped by CSetSectionVisibilityByTypeRequest, with the section type and a visibility flag
	 * as its payload.
	 */
	int			setSectionVisibilityByType					= 62;

	int			createChartObject						 	= 63;
	int			fetchChartObject						 	= 64;
	int			modifyChartObject							= 65;
  int  		fetchReportDrillDownMapInfoRequest			= 66;
  int			fetchSQLStatementRequest						= 67;
	int checkFormulaRequest = 68;
	int			setGroupContentViewRequest				= 69;

	int			verifyClientVersion						    = 70;
	int         openAttachedDocumentRequest 				= 71;
	int         saveAttachedDocumentRequest 				= 72;
	int         removeReportObject 				            = 73;

}
