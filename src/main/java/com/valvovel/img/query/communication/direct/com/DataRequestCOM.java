/*
 * Request codes as int constants numbered 0 through 75 in order, with no gaps or repeats. Each
 * names one operation on connections, data documents, queries, reports, charts or settings.
 */
package com.valvovel.img.query.communication.direct.com;

public interface DataRequestCOM
{
	/**
	 * Codes 0 and 1 fetch the connection directory and connection detail info; the related table
	 * fetches are 74 and 75, not next to them.
	 */
	final static int fetchConnectionDirectoryRequestCOM = 0;
	final static int fetchConnectionDetailInfoRequestCOM = 1;
	final static int fetchDataDocumentRequestCOM = 2;
	final static int createDataDocumentRequestCOM = 3;
	final static int fetchTotallerNodeRequestCOM = 4;
	final static int fetchRowsetRequestCOM = 5;
	/**
	 * Codes 6 through 24 edit the query layout in runs of add, remove, reorder and modify for each
	 * part. Tables have only add and remove, links have no reorder code, and the record and group
	 * filters have only a modify code.
	 */
	final static int addTableRequestCOM = 6;
	final static int removeTableRequestCOM = 7;
	final static int addTableLinkRequestCOM = 8;
	final static int removeTableLinkRequestCOM = 9;
	final static int modifyTableLinkRequestCOM = 10;
	final static int addResultFieldRequestCOM = 11;
	final static int removeResultFieldRequestCOM = 12;
	final static int reorderResultFieldRequestCOM = 13;
	final static int modifyResultFieldRequestCOM = 14;
	final static int addGroupRequestCOM = 15;
	final static int removeGroupRequestCOM = 16;
	final static int reorderGroupRequestCOM = 17;
	final static int modifyGroupRequestCOM = 18;
	final static int addSortRequestCOM = 19;
	final static int removeSortRequestCOM = 20;
	final static int reorderSortRequestCOM = 21;
	final static int modifySortRequestCOM = 22;
	final static int modifyRecordFilterRequestCOM = 23;
	final static int modifyGroupFilterRequestCOM = 24;
	final static int compoundRequestCOM = 25;
	/**
	 * Codes 26 through 32 fetch a report page and related report information such as totallers,
	 * navigation, search, drill-down charts and export.
	 */
	final static int fetchReportPageRequestCOM = 26;
	final static int fetchReportTotallerRequestCOM = 27;
	final static int fetchReportNavigationInfoRequestCOM = 28;
	final static int fetchReportLastPageRequestCOM = 29;
	final static int fetchReportSearchInfoRequestCOM = 30;
	final static int fetchReportDrillDownChartInfoRequestCOM = 31;
	final static int fetchReportExportRequestCOM = 32;
	final static int fetchDirectoryItemContentRequestCOM = 33;
	final static int freeDirectoryRequestCOM = 34;
	final static int fetchBrowseDataRequestCOM = 35;
	final static int fetchSearchResultRequestCOM = 36;
	/**
	 * Parameter and formula fields each get add, remove and modify codes, but neither has a
	 * reorder code.
	 */
	final static int addParameterFieldRequestCOM = 37;
	final static int removeParameterFieldRequestCOM = 38;
	final static int modifyParameterFieldRequestCOM = 39;
	final static int addFormulaFieldRequestCOM = 40;
	final static int removeFormulaFieldRequestCOM = 41;
	final static int modifyFormulaFieldRequestCOM = 42;
	final static int fetchSimpleTotallerNodeRequestCOM = 43;
	final static int saveAsDataDocumentRequestCOM = 44;
	final static int saveDataDocumentRequestCOM = 45;
	final static int changeReportObjectBoundsCOM = 46;
	final static int closeDataDocumentRequestCOM = 47;
	final static int autoFormatReportCOM = 48;
	final static int fetchSQLFunctionsRequestCOM = 49;
	final static int setSQLLogonInfoRequestCOM = 50;
	final static int fetchFormulaFunctionsRequestCOM = 51;
	final static int cancelQueryRequestCOM = 52;
	final static int verifyLogonCOM = 53;
	final static int getGlobalSettingCOM = 54;
	final static int modifyPushDownGroupByCOM = 55;
	final static int changeReportObjectAdornmentCOM = 56;
	final static int changeReportSectionCOM = 57;
	final static int fetchReportDefinitionRequestCOM = 58;
	final static int searchReportRecordRequestCOM = 59;
	final static int modifySaveDataWithDocCOM = 60;
	final static int refreshDataCOM = 61;
	final static int setSectionVisibilityByTypeCOM = 62;
	final static int createChartObjectCOM = 63;
	final static int fetchChartObjectCOM = 64;
	final static int modifyChartObjectCOM = 65;
	final static int fetchReportDrillDownMapInfoRequestCOM = 66;
	final static int fetchSQLStatementRequestCOM = 67;
	final static int checkFormulaFieldRequestCOM = 68;
	final static int setGroupContentViewRequestCOM = 69;
	/**
	 * The values are plain integers, so renumbering any existing constant changes which operation
	 * that number means to every user of it. The list ends at 75.
	 */
	final static int verifyClientVersionCOM = 70;
	final static int openAttachedDocumentRequestCOM = 71;
	final static int saveAttachedDocumentRequestCOM = 72;
	final static int removeReportObjectCOM = 73;
	final static int fetchConnectionTablesRequestCOM = 74;
	final static int fetchConnectionTableDetailInfoRequestCOM = 75;
};
