package com.valvovel.img.query.client.request;

/**
 * These codes identify request kinds, and client and server must agree on them. Never renumber or
 * reuse a value; add new ones at the end, after 92.
 */
public interface DataRequestType {
    int fetchConnectionDirectoryRequest = 0;
    int fetchConnectionDetailInfoRequest = 1;
    int fetchDataDocumentRequest = 2;
    int createDataDocumentRequest = 3;
    int fetchTotallerNodeRequest = 4;
    int fetchRowsetRequest = 5;
    int addTableRequest = 6;
    int removeTableRequest = 7;
    int addTableLinkRequest = 8;
    int removeTableLinkRequest = 9;
    int modifyTableLinkRequest = 10;
    int addResultFieldRequest = 11;
    int removeResultFieldRequest = 12;
    int reorderResultFieldRequest = 13;
    int modifyResultFieldRequest = 14;
    int addGroupRequest = 15;
    int removeGroupRequest = 16;
    int reorderGroupRequest = 17;
    int modifyGroupRequest = 18;
    int addSortRequest = 19;
    int removeSortRequest = 20;
    int reorderSortRequest = 21;
    int modifySortRequest = 22;
    int modifyRecordFilterRequest = 23;
    int modifyGroupFilterRequest = 24;
    /**
     * A compound request bundles several requests into one.
     */
    int compoundRequest = 25;
    int fetchReportPageRequest = 26;
    int fetchReportTotallerRequest = 27;
    int fetchReportNavigationInfoRequest = 28;
    int fetchReportLastPageRequest = 29;
    int fetchReportSearchInfoRequest = 30;
    int fetchReportDrillDownChartInfoRequest = 31;
    int fetchReportExportRequest = 32;
    int fetchDirectoryItemContentRequest = 33;
    int freeDirectoryRequest = 34;
    int fetchBrowseDataRequest = 35;
    int fetchSearchResultRequest = 36;
    int addParameterFieldRequest = 37;
    int removeParameterFieldRequest = 38;
    int modifyParameterFieldRequest = 39;
    int addFormulaFieldRequest = 40;
    int removeFormulaFieldRequest = 41;
    int modifyFormulaFieldRequest = 42;
    int fetchSimpleTotallerNodeRequest = 43;
    /**
     * The save-as classes pass this value, or a subclass code such as 77, to the base request.
     */
    int saveAsDataDocumentRequest = 44;
    int saveDataDocumentRequest = 45;
    int changeReportObjectBounds = 46; // applicable only to report documents
    int closeDataDocumentRequest = 47;
    int autoFormatReport = 48;
    int fetchSQLFunctionsRequest = 49;
    int setSQLLogonInfoRequest = 50;
    int fetchFormulaFunctionsRequest = 51;
    int cancelQueryRequest = 52;
    int verifyLogon = 53;
    int getGlobalSetting = 54;
    int modifyPushDownGroupBy = 55;
    int changeReportObjectAdornment = 56; // applicable only to report documents
    int changeReportSection = 57; // applicable only to report documents
    int fetchReportDefinitionRequest = 58; // applicable only to report document
    int searchReportRecord = 59; // applicable only to report document
    int modifySaveDataWithDoc = 60;
    int refreshData = 61;
    int setSectionVisibilityByType = 62; // applicable only to report document
    int createChartObject = 63; // applicable only to report document
    int fetchChartObject = 64; // applicable only to report document
    int modifyChartObject = 65; // applicable only to report document
    int fetchReportDrillDownMapInfoRequest = 66; // applicable only to report document
    int fetchSQLStatementRequest = 67;
    int checkFormulaRequest = 68;
    int setGroupContentViewRequest = 69;
    int verifyClientVersion = 70;
    int openAttachedDocumentRequest = 71;
    int saveAttachedDocumentRequest = 72;
    int removeReportObject = 73; // applicable only to report document
    int fetchConnectionTablesRequest = 74;
    int fetchConnectionTableDetailInfoRequest = 75;
    int fetchCubeDataInfoRequest = 76;
    /**
     * CSaveAsCubeViewDocumentRequest passes this code in explicitly through the base class
     * constructor.
     */
    int saveAsCubeViewDocumentRequest = 77;
    int saveCubeViewDocumentRequest = 78;
    int saveAsCompoundDocumentRequest = 79;
    int insertTextObjectRequest = 80; // applicable only to report document
    int fetchReportDefinitionExRequest = 81; // applicable only to report document
    int changeReportSectionExRequest = 82; // applicable only to report document
    int insertSpecialFieldRequest = 83; // applicable only to report document
    int checkRequestStatus = 84;
    int editTextObjectRequest = 85; // applicable only to report document
    int fetchNumberFieldInfoRequest = 86;
    int fetchDateTimeFieldInfoRequest = 87;
    int modifySummaryInfoRequest = 88; // applicable only to report documents
    int fetchDateFieldInfoRequest = 89;
    /**
     * This is the type code set by CUpdateCubeURIRequest.
     */
    int updateCubeURIRequest = 90;
    int fetchDirectoryItemPropertiesRequest = 91;
    int printDocumentRequest = 92;
}
