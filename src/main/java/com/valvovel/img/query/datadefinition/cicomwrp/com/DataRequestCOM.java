/*
 * Numbers each kind of data request as an int constant on an interface, so any class that
 * implements it can use the names without qualification. The values run from 0 to 92 with no gaps,
 * and no two names share a value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface DataRequestCOM
{
	/**
	 * Each value is written out explicitly, so moving lines does not renumber anything. A new kind
	 * needs a value not already used, and the next free one is 93.
	 */
	int fetchConnectionDirectoryRequestCOM = 0;
	int fetchConnectionDetailInfoRequestCOM = 1;
	int fetchDataDocumentRequestCOM = 2;
	int createDataDocumentRequestCOM = 3;
	int fetchTotallerNodeRequestCOM = 4;
	int fetchRowsetRequestCOM = 5;
	int addTableRequestCOM = 6;
	int removeTableRequestCOM = 7;
	int addTableLinkRequestCOM = 8;
	int removeTableLinkRequestCOM = 9;
	int modifyTableLinkRequestCOM = 10;
	int addResultFieldRequestCOM = 11;
	int removeResultFieldRequestCOM = 12;
	int reorderResultFieldRequestCOM = 13;
	int modifyResultFieldRequestCOM = 14;
	int addGroupRequestCOM = 15;
	int removeGroupRequestCOM = 16;
	int reorderGroupRequestCOM = 17;
	int modifyGroupRequestCOM = 18;
	int addSortRequestCOM = 19;
	int removeSortRequestCOM = 20;
	int reorderSortRequestCOM = 21;
	int modifySortRequestCOM = 22;
	int modifyRecordFilterRequestCOM = 23;
	int modifyGroupFilterRequestCOM = 24;
	/**
	 * The compound request is a single code like the others.
	 */
	int compoundRequestCOM = 25;
	int fetchReportPageRequestCOM = 26;
	int fetchReportTotallerRequestCOM = 27;
	int fetchReportNavigationInfoRequestCOM = 28;
	int fetchReportLastPageRequestCOM = 29;
	int fetchReportSearchInfoRequestCOM = 30;
	int fetchReportDrillDownChartInfoRequestCOM = 31;
	int fetchReportExportRequestCOM = 32;
	int fetchDirectoryItemContentRequestCOM = 33;
	int freeDirectoryRequestCOM = 34;
	int fetchBrowseDataRequestCOM = 35;
	int fetchSearchResultRequestCOM = 36;
	int addParameterFieldRequestCOM = 37;
	int removeParameterFieldRequestCOM = 38;
	int modifyParameterFieldRequestCOM = 39;
	int addFormulaFieldRequestCOM = 40;
	int removeFormulaFieldRequestCOM = 41;
	int modifyFormulaFieldRequestCOM = 42;
	/**
	 * This code, 43, is separate from fetchTotallerNodeRequestCOM at 4, so code that handles one
	 * does not handle the other.
	 */
	int fetchSimpleTotallerNodeRequestCOM = 43;
	int saveAsDataDocumentRequestCOM = 44;
	int saveDataDocumentRequestCOM = 45;
	/**
	 * Some names, such as this one, autoFormatReportCOM and verifyLogonCOM, lack the RequestCOM
	 * ending, so search by value or by leading word rather than by suffix.
	 */
	int changeReportObjectBoundsCOM = 46;
	int closeDataDocumentRequestCOM = 47;
	int autoFormatReportCOM = 48;
	int fetchSQLFunctionsRequestCOM = 49;
	int setSQLLogonInfoRequestCOM = 50;
	int fetchFormulaFunctionsRequestCOM = 51;
	int cancelQueryRequestCOM = 52;
	int verifyLogonCOM = 53;
	int getGlobalSettingCOM = 54;
	int modifyPushDownGroupByCOM = 55;
	int changeReportObjectAdornmentCOM = 56;
	int changeReportSectionCOM = 57;
	int fetchReportDefinitionRequestCOM = 58;
	int searchReportRecordRequestCOM = 59;
	int modifySaveDataWithDocCOM = 60;
	int refreshDataCOM = 61;
	int setSectionVisibilityByTypeCOM = 62;
	int createChartObjectCOM = 63;
	int fetchChartObjectCOM = 64;
	int modifyChartObjectCOM = 65;
	int fetchReportDrillDownMapInfoRequestCOM = 66;
	int fetchSQLStatementRequestCOM = 67;
	int checkFormulaFieldRequestCOM = 68;
	int setGroupContentViewRequestCOM = 69;
	int verifyClientVersionCOM = 70;
	int openAttachedDocumentRequestCOM = 71;
	int saveAttachedDocumentRequestCOM = 72;
	int removeReportObjectCOM = 73;
	int fetchConnectionTablesRequestCOM = 74;
	int fetchConnectionTableDetailInfoRequestCOM = 75;
	int fetchCubeDataInfoRequestCOM = 76;
	int saveAsCubeViewDocumentRequestCOM = 77;
	int saveCubeViewDocumentRequestCOM = 78;
	int saveAsCompoundDocumentRequestCOM = 79;
	int insertTextObjectRequestCOM = 80;
	int fetchReportDefinitionExRequestCOM = 81;
	int changeReportSectionExRequestCOM = 82;
	int insertSpecialFieldRequestCOM = 83;
	int checkRequestStatusCOM = 84;
	int editTextObjectRequestCOM = 85;
	int fetchNumberFieldInfoRequestCOM = 86;
	int fetchDateTimeFieldInfoRequestCOM = 87;
	int modifySummaryInfoRequestCOM = 88;
	int fetchDateFieldInfoRequestCOM = 89;
	int updateCubeURIRequestCOM = 90;
	int fetchDirectoryItemPropertiesRequestCOM = 91;
	/**
	 * This is the highest code, so a range check over these kinds is 0 to 92 inclusive.
	 */
	int printDocumentRequestCOM = 92;

}
