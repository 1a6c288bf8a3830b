/*
 * Maps integer request types to message strings through a fixed, unsorted table.
 * findDataRequestTypeMessage searches the table linearly and falls back to a generic string for
 * types the table lacks.
 */
package com.valvovel.img.query.client.remote;

/**
 * Message associated with a request type.
 */
public class DataRequestTypeMessage
{
	/**
	 * Compared by exact equality against the lookup argument.
	 */
	public int			m_nRequestType;
	public String		m_sMsg;

	public DataRequestTypeMessage( int nRequestType, String sMsg )
	{
		m_nRequestType = nRequestType;
		m_sMsg = sMsg;
	}

	/**
	 * Entries are not in numeric order, and some types share a string, for example 4 and 43, or 26
	 * and 29. Because the search stops at the first match, an earlier entry would hide a later one
	 * with the same type. New entries may go anywhere in the table.
	 */
	protected static DataRequestTypeMessage sm_DataRequestTypeMessages[] =
	{
		new DataRequestTypeMessage( 0, "DataRequestType.fetchConnectionDirectoryRequest" ),
		new DataRequestTypeMessage( 1, "DataRequestType.fetchConnectionDetailInfoRequest" ),
		new DataRequestTypeMessage( 2, "DataRequestType.fetchDataDocumentRequest" ),
		new DataRequestTypeMessage( 3, "DataRequestType.createDataDocumentRequest" ),
		new DataRequestTypeMessage( 4, "DataRequestType.fetchTotallerNodeRequest" ),
		new DataRequestTypeMessage( 43, "DataRequestType.fetchTotallerNodeRequest" ),
		new DataRequestTypeMessage( 5, "DataRequestType.fetchRowsetRequest" ),
		new DataRequestTypeMessage( 33, "DataRequestType.fetchDirectoryItemContentRequest" ),
		new DataRequestTypeMessage( 34, "DataRequestType.freeDirectoryRequest" ),
		new DataRequestTypeMessage( 35, "DataRequestType.fetchBrowseDataRequest" ),
		new DataRequestTypeMessage( 44, "DataRequestType.saveAsDataDocumentRequest" ),
		new DataRequestTypeMessage( 45, "DataRequestType.saveDataDocumentRequest" ),
		new DataRequestTypeMessage( 47, "DataRequestType.closeDataDocumentRequest" ),
		new DataRequestTypeMessage( 6, "DataRequestType.addTableRequest" ),
		new DataRequestTypeMessage( 7, "DataRequestType.removeTableRequest" ),
		new DataRequestTypeMessage( 26, "DataRequestType.fetchReportPageRequest" ),
		new DataRequestTypeMessage( 27, "DataRequestType.fetchReportTotallerRequest" ),
		new DataRequestTypeMessage( 28, "DataRequestType.fetchReportNavigationInfoRequest" ),
		new DataRequestTypeMessage( 29, "DataRequestType.fetchReportPageRequest" ),
		new DataRequestTypeMessage( 30, "DataRequestType.fetchReportSearchInfoRequest" ),
		new DataRequestTypeMessage( 31, "DataRequestType.fetchReportDrillDownChartInfoRequest" ),
		new DataRequestTypeMessage( 32, "DataRequestType.fetchReportExportRequest" ),
		new DataRequestTypeMessage( 36, "DataRequestType.fetchSearchResultRequest" ),
		new DataRequestTypeMessage( 46, "DataRequestType.changeReportObjectBounds" ),
		new DataRequestTypeMessage( 48, "DataRequestType.autoFormatReport" ),
		new DataRequestTypeMessage( 49, "DataRequestType.fetchSQLFunctionsRequest" ),
		new DataRequestTypeMessage( 51, "DataRequestType.fetchFormulaFunctionsRequest" ),
		new DataRequestTypeMessage( 52, "DataRequestType.cancelQueryRequest" ),
		new DataRequestTypeMessage( 53, "DataRequestType.verifyLogon" ),
		new DataRequestTypeMessage( 54, "DataRequestType.getGlobalSetting" ),
		new DataRequestTypeMessage( 57, "DataRequestType.changeReportSection" ),
		new DataRequestTypeMessage( 59, "DataRequestType.searchReportRecord" ),
		new DataRequestTypeMessage( 62, "DataRequestType.setSectionVisibilityByType" ),
		new DataRequestTypeMessage( 63, "DataRequestType.createChartObject" ),
		new DataRequestTypeMessage( 64, "DataRequestType.fetchChartObject" ),
		new DataRequestTypeMessage( 65, "DataRequestType.modifyChartObject" ),
		new DataRequestTypeMessage( 66, "DataRequestType.fetchReportDrillDownMapInfoRequest" ),
		new DataRequestTypeMessage( 67, "DataRequestType.fetchSQLStatementRequest" ),
		new DataRequestTypeMessage( 68, "DataRequestType.checkFormulaRequest" )
	};

	/**
	 * Scans the table in order and returns the string of the first entry whose type equals
	 * nRequestType. Example: 43 matches the sixth entry and returns the fetchTotallerNode string;
	 * 99 matches nothing and returns the default.
	 */
	public static String findDataRequestTypeMessage( int nRequestType )
	{
		// Returned for any type not in the table, so the result is never null.
		String sResult = "DataRequestType.request";
		int i = 0;
		while ( i < sm_DataRequestTypeMessages.length )
		{
			if ( sm_DataRequestTypeMessages[i].m_nRequestType == nRequestType )
			{
				sResult = sm_DataRequestTypeMessages[i].m_sMsg;
				break;
			}
			i++;
		}
		return sResult;
	}
}
