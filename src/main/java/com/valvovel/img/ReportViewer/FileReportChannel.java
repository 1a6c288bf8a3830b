/*
 * Serves report data from local files named after the report instead of from a server. Page,
 * totaller and refresh requests are mapped to file names built from the report name, the group
 * path and the page number, and each returns a FileRecordSource. Every optional feature answers
 * false or null: parameters, selection formulas, navigation, last page, search, chart drill-down
 * and export.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;

public class FileReportChannel extends ReportChannel
{
	private File reportFile;

	public FileReportChannel(ReportViewer applet, String reportName, String reportTitle)
	{
		super(applet, reportName, reportTitle);
		// Only an all-lowercase or all-uppercase suffix is stripped, so "sales.rpt" becomes
		// "sales" and "sales.Rpt" is kept as it is.
		if ( this.reportName.endsWith(".rpt") || this.reportName.endsWith(".RPT") ) {
			this.reportName = this.reportName.substring(0, this.reportName.length() - 4);
		}
		// Called again after stripping, so that any default title is taken from the stripped name.
		setReportTitle(reportTitle);
	}

	public void setReportTitle(String reportTitle)
	{
		super.setReportTitle(reportTitle);
		// Without a title, the last path element of the report name is used; for example,
		// "data/sales" gives "sales".
		if (this.reportTitle == null) {
			this.reportTitle = (new File(this.reportName)).getName();
		}
	}

	public String getReportParameter()
	{
		return( null );
	}

	public boolean setReportParameter(String newParameter)
	{
		return( false );
	}

	public String getServerParameters()
	{
		return( null );
	}

	public boolean canGetSelectionFormula()
	{
		return( false );
	}

	public String getSelectionFormula()
	{
		return( null );
	}

	public boolean setSelectionFormula(String formula)
	{
		return( false );
	}

	public RecordSource getRecordSource(RecordRequest request)
	{
		// The request is stored on the channel before dispatch; any command other than the three
		// handled here gives null.
		this.request = request;
		switch( this.request.getCommand() ) {
			case RecordRequest.GET_PAGE: {
				// page request
				return( getPage(this.request.getGroupPath(), this.request.getPageN()) );
			}
			case RecordRequest.GET_TOTALLER: {
				// totaller request
				return( getTotaller(this.request.getGroupPath()) );
			}
			case RecordRequest.REFRESH: {
				// data refresh request
				return( refreshData(this.request.getPageN()) );
			}
		}
		return( null );
	}

	public RecordSource getPage(int[] groupPath, int pageN)
	{
		// Each group index is followed by a dash and the page number is added only when positive:
		// "sales" with path {2, 0} and page 3 gives "sales2-0-3.epf", and with page 0 it gives
		// "sales2-0-.epf".
		StringBuffer fileNameSB = new StringBuffer(reportName);
		if (groupPath != null) {
			for (int i = 0; i < groupPath.length; i++) {
				fileNameSB.append(groupPath[i]).append("-");
			}
		}
		if (pageN > 0) {
			fileNameSB.append(pageN);
		}
		fileNameSB.append(".epf");
		return( new FileRecordSource(new File(fileNameSB.toString())) );
	}

	public RecordSource getTotaller(int[] groupPath)
	{
		// Same naming as getPage without a page number: "sales" with path {2} gives "sales2-.etf".
		StringBuffer fileNameSB = new StringBuffer(reportName);
		if (groupPath != null) {
			for (int i = 0; i < groupPath.length; i++) {
				fileNameSB.append(groupPath[i]).append("-");
			}
		}
		fileNameSB.append(".etf");
		return( new FileRecordSource(new File(fileNameSB.toString())) );
	}

	public boolean canNavigate()
	{
		return( false );
	}

	public RecordSource navigate(int[] srcGroupPath, int[] dstGroupPath)
	{
		return( null );
	}

	public boolean canGetLastPageN()
	{
		return( false );
	}

	public RecordSource getLastPageN(int[] groupPath)
	{
		return( null );
	}

	public RecordSource refreshData(int pageN)
	{
		// Ignores any group path, so page 3 of "sales" gives "sales3.epf".
		StringBuffer fileNameSB = new StringBuffer(reportName);
		if (pageN > 0) {
			fileNameSB.append(pageN);
		}
		fileNameSB.append(".epf");
		return( new FileRecordSource(new File(fileNameSB.toString())) );
	}

	public boolean canSearchForText()
	{
		return( false );
	}

	public RecordSource searchForText(int[] groupPath, int pageN, String text)
	{
		return( null );
	}

	public boolean canSearchForRecord()
	{
		return( false );
	}

	public RecordSource searchForRecord(int[] groupPath, String searchFormula, int page, int timeout)
	{
		return( null );
	}

	public boolean canDrillDownOnChart()
	{
		return( false );
	}

	public RecordSource drillDownOnChart(int[] srcGroupPath, int chart, int pixelX, int pixelY)
	{
		return( null );
	}

	public boolean canExport()
	{
		return( false );
	}

	public ExportSource getExportSource(RecordRequest request)
	{
		return( null );
	}
}
