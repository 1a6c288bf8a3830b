package com.valvovel.img.query.client.remote;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Maps numeric request types to resource keys, giving a localized description of a request.
 */
public class DataRequestTypeMessage
{
	protected final static String m_sResourceName = "com.valvovel.img.query.client.remote.DataRequestTypeMessageRes";
	protected static ResourceBundle m_resourceBundle;
	protected static String m_sDefaultMsg;
	
	public int m_nRequestType;
	public String m_sMsg;

	public DataRequestTypeMessage( int nRequestType, String sMsg )
	{
		m_nRequestType = nRequestType;
		m_sMsg = sMsg;
	}

	/**
	 * Lookup is a linear scan and the first match wins, so a duplicate type number would hide
	 * later entries. Several types share one key (4 and 43, 26 and 29, 44 and 77, 45 and 78), so
	 * they show the same text.
	 */
	protected static DataRequestTypeMessage[] sm_DataRequestTypeMessages = new DataRequestTypeMessage[]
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
		new DataRequestTypeMessage( 68, "DataRequestType.checkFormulaRequest" ),

		new DataRequestTypeMessage( 71, "DataRequestType.openAttachedDocumentRequest" ),
		new DataRequestTypeMessage( 72, "DataRequestType.saveAttachedDocumentRequest" ),
		new DataRequestTypeMessage( 73, "DataRequestType.removeReportObject" ),
		new DataRequestTypeMessage( 74, "DataRequestType.fetchConnectionTablesRequest" ),
		new DataRequestTypeMessage( 75, "DataRequestType.fetchConnectionTableDetailInfoRequest" ),
		new DataRequestTypeMessage( 76, "DataRequestType.fetchCubeDataInfoRequest" ),
		new DataRequestTypeMessage( 77, "DataRequestType.saveAsDataDocumentRequest" ),
		new DataRequestTypeMessage( 78, "DataRequestType.saveDataDocumentRequest" ),

		new DataRequestTypeMessage( 80, "DataRequestType.insertTextObjectRequest" ),
		new DataRequestTypeMessage( 81, "DataRequestType.fetchReportDefinitionExRequest" ),
		new DataRequestTypeMessage( 82, "DataRequestType.changeReportSectionExRequest" ),
		new DataRequestTypeMessage( 83, "DataRequestType.insertSpecialFieldRequest" ),
		new DataRequestTypeMessage( 85, "DataRequestType.editTextObjectRequest" ),
		new DataRequestTypeMessage( 86, "DataRequestType.fetchNumberFieldInfoRequest" ),
		new DataRequestTypeMessage( 87, "DataRequestType.fetchDateTimeFieldInfoRequest" ),
		new DataRequestTypeMessage( 88, "DataRequestType.modifySummaryInfoRequest" ),
		new DataRequestTypeMessage( 89, "DataRequestType.fetchDateFieldInfoRequest" ),
		new DataRequestTypeMessage( 90, "DataRequestType.updateCubeURIRequest" ),
		new DataRequestTypeMessage( 91, "DataRequestType.fetchDirectoryItemPropertiesRequest" ),
		new DataRequestTypeMessage( 92, "DataRequestType.printDocumentRequest" )
	};
	
	/**
	 * Returns the localized text for the request type, or the generic "request" text when the type
	 * is not listed or its key is missing. Returns an empty string when the bundle itself cannot
	 * be loaded.
	 */
	public static String findDataRequestTypeMessage( int requestType )
	{
		try
		{
			// The bundle is loaded lazily, once. A failed load sets the default to an empty
			// string, which stops later retries because both fields no longer read null.
			if( null == m_sDefaultMsg && null == m_resourceBundle )
			{
				// The bundle is resolved against the default locale at first use, so later locale
				// changes do not affect it.
				m_resourceBundle = ResourceBundle.getBundle( "com.valvovel.img.query.client.remote.DataRequestTypeMessageRes", Locale.getDefault() );
				m_sDefaultMsg = m_resourceBundle.getString( "DataRequestType.request" );
			}
		}
		catch( MissingResourceException e )
		{
			// If the bundle loaded but lacks the default key, the bundle stays set and only the
			// default falls back to an empty string.
			m_sDefaultMsg = "";
		}
		
		try
		{
			// When no bundle is available, every request type falls back to the default message.
			if( null != m_resourceBundle )
			{
				for( int i = 0; i < sm_DataRequestTypeMessages.length; i++ )
				{
					if( sm_DataRequestTypeMessages[i].m_nRequestType == requestType )
					{
						// A missing key for a listed type is caught below and falls through to the
						// default.
						return m_resourceBundle.getString( sm_DataRequestTypeMessages[i].m_sMsg );
					}
				}
			}
		}
		catch( MissingResourceException e )
		{
		}
		return m_sDefaultMsg;
	}
}
