/*
 * Turns a numeric request type into localized text by pairing each type with a resource key and
 * looking that key up in a resource bundle. The bundle and a default text are loaded lazily into
 * static fields on the first lookup and reused afterwards. A type that is not in the table, a
 * missing bundle or a missing key all yield the default text, which is empty when the bundle or
 * its default key could not be read.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.DataRequestType;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DataRequestTypeMessage
{
	protected final static String m_sResourceName = "com.valvovel.img.query.client.remote.DataRequestTypeMessageRes";
	/**
	 * Set on the first lookup and reused by every later call; stays null if the bundle could not
	 * be found.
	 */
	protected static ResourceBundle m_resourceBundle;
	/**
	 * Fallback text for types with no usable entry. It is empty when the bundle or its
	 * DataRequestType.request key is missing, and it is non-null after the first call in every
	 * case.
	 */
	protected static String m_sDefaultMsg;
	
	/**
	 * Request type constant this entry matches against in findDataRequestTypeMessage.
	 */
	public int m_nRequestType;
	/**
	 * Resource key in the bundle, not the display text itself.
	 */
	public String m_sMsg;

	public DataRequestTypeMessage( int nRequestType, String sMsg )
	{
		m_nRequestType = nRequestType;
		m_sMsg = sMsg;
	}

	/**
	 * Searched linearly, and the first entry whose type equals the argument wins. Several types
	 * share a key and so show the same text: fetchSimpleTotallerNodeRequest uses the key of
	 * fetchTotallerNodeRequest, fetchReportLastPageRequest uses fetchReportPageRequest, and the
	 * two cube-view save types use the data-document save keys.
	 */
	protected static DataRequestTypeMessage[] sm_DataRequestTypeMessages = new DataRequestTypeMessage[]
	{
		new DataRequestTypeMessage( DataRequestType.fetchConnectionDirectoryRequest, "DataRequestType.fetchConnectionDirectoryRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchConnectionDetailInfoRequest, "DataRequestType.fetchConnectionDetailInfoRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchDataDocumentRequest, "DataRequestType.fetchDataDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.createDataDocumentRequest, "DataRequestType.createDataDocumentRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchTotallerNodeRequest, "DataRequestType.fetchTotallerNodeRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchSimpleTotallerNodeRequest, "DataRequestType.fetchTotallerNodeRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchRowsetRequest, "DataRequestType.fetchRowsetRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchDirectoryItemContentRequest, "DataRequestType.fetchDirectoryItemContentRequest" ),

		new DataRequestTypeMessage( DataRequestType.freeDirectoryRequest, "DataRequestType.freeDirectoryRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchBrowseDataRequest, "DataRequestType.fetchBrowseDataRequest" ),

		new DataRequestTypeMessage( DataRequestType.saveAsDataDocumentRequest, "DataRequestType.saveAsDataDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.saveDataDocumentRequest, "DataRequestType.saveDataDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.closeDataDocumentRequest, "DataRequestType.closeDataDocumentRequest" ),

		new DataRequestTypeMessage( DataRequestType.addTableRequest, "DataRequestType.addTableRequest" ),
		new DataRequestTypeMessage( DataRequestType.removeTableRequest, "DataRequestType.removeTableRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchReportPageRequest, "DataRequestType.fetchReportPageRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportTotallerRequest, "DataRequestType.fetchReportTotallerRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportNavigationInfoRequest, "DataRequestType.fetchReportNavigationInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportLastPageRequest, "DataRequestType.fetchReportPageRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportSearchInfoRequest, "DataRequestType.fetchReportSearchInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportDrillDownChartInfoRequest, "DataRequestType.fetchReportDrillDownChartInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportExportRequest, "DataRequestType.fetchReportExportRequest" ),

		new DataRequestTypeMessage( DataRequestType.fetchSearchResultRequest, "DataRequestType.fetchSearchResultRequest" ),
		new DataRequestTypeMessage( DataRequestType.changeReportObjectBounds, "DataRequestType.changeReportObjectBounds" ),
		new DataRequestTypeMessage( DataRequestType.autoFormatReport, "DataRequestType.autoFormatReport" ),
		
		new DataRequestTypeMessage( DataRequestType.fetchSQLFunctionsRequest, "DataRequestType.fetchSQLFunctionsRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchFormulaFunctionsRequest, "DataRequestType.fetchFormulaFunctionsRequest" ),
		new DataRequestTypeMessage( DataRequestType.cancelQueryRequest, "DataRequestType.cancelQueryRequest" ),

		new DataRequestTypeMessage( DataRequestType.verifyLogon, "DataRequestType.verifyLogon" ),
		new DataRequestTypeMessage( DataRequestType.getGlobalSetting, "DataRequestType.getGlobalSetting" ),
		
		new DataRequestTypeMessage( DataRequestType.changeReportSection, "DataRequestType.changeReportSection" ),
		new DataRequestTypeMessage( DataRequestType.searchReportRecord, "DataRequestType.searchReportRecord" ),
		new DataRequestTypeMessage( DataRequestType.setSectionVisibilityByType, "DataRequestType.setSectionVisibilityByType" ),
		new DataRequestTypeMessage( DataRequestType.createChartObject, "DataRequestType.createChartObject" ),
		new DataRequestTypeMessage( DataRequestType.fetchChartObject, "DataRequestType.fetchChartObject" ),
		new DataRequestTypeMessage( DataRequestType.modifyChartObject, "DataRequestType.modifyChartObject" ),

		new DataRequestTypeMessage( DataRequestType.fetchReportDrillDownMapInfoRequest, "DataRequestType.fetchReportDrillDownMapInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchSQLStatementRequest, "DataRequestType.fetchSQLStatementRequest" ),
		new DataRequestTypeMessage( DataRequestType.checkFormulaRequest, "DataRequestType.checkFormulaRequest" ),

		new DataRequestTypeMessage( DataRequestType.openAttachedDocumentRequest, "DataRequestType.openAttachedDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.saveAttachedDocumentRequest, "DataRequestType.saveAttachedDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.removeReportObject, "DataRequestType.removeReportObject" ),
		new DataRequestTypeMessage( DataRequestType.fetchConnectionTablesRequest, "DataRequestType.fetchConnectionTablesRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchConnectionTableDetailInfoRequest, "DataRequestType.fetchConnectionTableDetailInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchCubeDataInfoRequest, "DataRequestType.fetchCubeDataInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.saveAsCubeViewDocumentRequest, "DataRequestType.saveAsDataDocumentRequest" ),
		new DataRequestTypeMessage( DataRequestType.saveCubeViewDocumentRequest, "DataRequestType.saveDataDocumentRequest" ),

		new DataRequestTypeMessage( DataRequestType.insertTextObjectRequest, "DataRequestType.insertTextObjectRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchReportDefinitionExRequest, "DataRequestType.fetchReportDefinitionExRequest" ),
		new DataRequestTypeMessage( DataRequestType.changeReportSectionExRequest, "DataRequestType.changeReportSectionExRequest" ),
		new DataRequestTypeMessage( DataRequestType.insertSpecialFieldRequest, "DataRequestType.insertSpecialFieldRequest" ),
		new DataRequestTypeMessage( DataRequestType.editTextObjectRequest, "DataRequestType.editTextObjectRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchNumberFieldInfoRequest, "DataRequestType.fetchNumberFieldInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchDateTimeFieldInfoRequest, "DataRequestType.fetchDateTimeFieldInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.modifySummaryInfoRequest, "DataRequestType.modifySummaryInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchDateFieldInfoRequest, "DataRequestType.fetchDateFieldInfoRequest" ),
		new DataRequestTypeMessage( DataRequestType.updateCubeURIRequest, "DataRequestType.updateCubeURIRequest" ),
		new DataRequestTypeMessage( DataRequestType.fetchDirectoryItemPropertiesRequest, "DataRequestType.fetchDirectoryItemPropertiesRequest" ),
		new DataRequestTypeMessage( DataRequestType.printDocumentRequest, "DataRequestType.printDocumentRequest" )
	};
	
	/**
	 * Works in three steps: load the bundle once, scan the table for the type, then fall back to
	 * the default text.
	 */
	public static String findDataRequestTypeMessage( int requestType )
	{
		try
		{
			// Only the first call loads the bundle. Whatever happens, m_sDefaultMsg is non-null
			// afterwards, so later calls skip this block even if the load failed and never retry
			// it.
			if( null == m_sDefaultMsg && null == m_resourceBundle )
			{
				// Uses the default locale at the time of the first call; because the bundle is
				// cached, later locale changes have no effect here.
				m_resourceBundle = ResourceBundle.getBundle( "com.valvovel.img.query.client.remote.DataRequestTypeMessageRes", Locale.getDefault() );
				m_sDefaultMsg = m_resourceBundle.getString( "DataRequestType.request" );
			}
		}
		catch( MissingResourceException e )
		{
			// Reached when the bundle is missing or the default key is missing. In the second case
			// m_resourceBundle is already set, so the table lookups below still run.
			m_sDefaultMsg = "";
		}
		
		try
		{
			// With no bundle, every type yields the empty default.
			if( null != m_resourceBundle )
			{
				for( int i = 0; i < sm_DataRequestTypeMessages.length; i++ )
				{
					if( sm_DataRequestTypeMessages[i].m_nRequestType == requestType )
					{
						// Example: fetchReportLastPageRequest matches its entry, whose key is
						// DataRequestType.fetchReportPageRequest, so it returns the same text as
						// fetchReportPageRequest. If the key is absent from the bundle, the catch
						// below swallows the exception and the default is returned.
						return m_resourceBundle.getString( sm_DataRequestTypeMessages[i].m_sMsg );
					}
				}
			}
		}
		catch( MissingResourceException e )
		{
		}
		// Reached for a type not in the table, a missing bundle, or a matched key that the bundle
		// lacks.
		return m_sDefaultMsg;
	}
}
