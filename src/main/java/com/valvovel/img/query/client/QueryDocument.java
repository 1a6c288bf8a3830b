package com.valvovel.img.query.client;

import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.ISummaryInfo;

/**
 * Interface for QueryDocuments linked to data (reports, etc.).
 */
public interface QueryDocument extends QueryDocumentBase
{
	//Public properties
	/**
	 * Returns the data document being viewed.
	 * @return the data document being viewed.
	 */
	public IDataDocument getDataDocument();

	/**
	 * Gets the DataDefController used to control interaction with the data.
	 * @return the DataDefController used to control interaction with the data.
	 */
	public DataDefController getDataDefController();

	/**
	 * Gets the RowsetManager used to access and manipulate rowsets from the server.
	 * @return the RowsetManager used to access and manipulate rowsets from the server.
	 */
	public RowsetManager getRowsetManager();

	/**
	 * Gets the CubeDefController used to control interaction with CubeViews.
	 * @return the CubeDefController used to control interaction with CubeView(s).
	 */
	public ICubeDefController getCubeDefController();

	/**
	 * Returns the CubeView associated with the document.
	 *
	 * @return The CubeView associated with the document.
	 */
	ICubeViewDocument  getCubeViewDocument();

	/**
	 * Gets the document settings.
	 *
	 * @return The document settings object.
	 */
	IDocumentSettings getDocumentSettings();

	/**
	 * Sets the document settings.
	 *
	 * @param documentSettingsNew The document settings object.
	 */
	void setDocumentSettings(IDocumentSettings documentSettingsNew);

	/**
	 * Gets the type of auto-format style for the report.
	 *
	 * @return The auto-format style.
	 */
	int getAutoReportFormatStyle();

	/**
	 * Sets the type of auto-format style for the report.
	 *
	 * @param autoFormatStyleNew The auto-format style.
	 */
	void setAutoReportFormatStyle(int autoFormatStyleNew);


	/**
	 * Apply auto-format to the specified report style.
	 */
	void applyAutoReportFormatIfNeeded() throws QueryDocumentException;

	/**
	 * Adds a listener that waits for the report document to be updated,
	 * with the exception of styles for individual sections.
	 *
	 * @param lsnr The listener to add.
	 */
	public void addReportStyleChangeListener(ReportStyleChangeListener lsnr);

	/**
	 * Removes a listener that waits for the report document has been updated
	 * with the exception of styles for individual sections.
	 */
	public void removeReportStyleChangeListener(ReportStyleChangeListener lsnr);

	/**
	 * Creates a new ReportChannel for rendering the report.
	 *
	 * @returns A ReportChannel.
	 **/
	public QueryReportChannel createChannel();

	//Public methods
	/**
	 * Build cube from a CubeDefinition in the Datadocument.
	 *
	 *@param cubeDef The CubeDefinition to be built.
	 */
	public ICubeDataInfo buildCube( ICubeDefinition cubeDef ) throws QueryDocumentException;

	/**
	 * Gets the current summary info from the document.
	 *
	 * @return the info object.
	 */
	public ISummaryInfo getSummaryInfo();

	/**
	 * Sets the current summary info in the document.
	 * @param  summaryInfoNew
	 */
	public void setSummaryInfo (ISummaryInfo summaryInfoNew) throws QueryDocumentException;
}
