/*
 * A report channel that reads pages and totals from local files named after the report. The
 * constructor strips a ".rpt" or ".RPT" suffix and defaults the title to the file name.
 * getRecordSource stores the consumer and request, then maps commands 1, 2 and 5 to getPage,
 * getTotaller and refreshData, each building a file name and returning a FileRecordSource.
 * Parameters, formulas, navigation, search, drill-down and export are all reported unsupported.
 */
package com.valvovel.img.query.ReportViewer;

import java.io.File;

public class FileReportChannel extends ReportChannel {
    private File reportFile;

    public FileReportChannel(String reportName, String reportTitle) {
	super(reportName, reportTitle);
	// For example "sales.rpt" becomes "sales"; a mixed-case suffix such as ".Rpt" is kept.
	if (this.reportName.endsWith(".rpt") || this.reportName.endsWith(".RPT")) {
	    this.reportName = this.reportName.substring(0,
		this.reportName.length() - ".rpt".length());
	}
	setReportTitle(reportTitle);
    }

    public void setReportTitle(String reportTitle) {
	super.setReportTitle(reportTitle);

	// A null title becomes the last path part of the stripped name, so "reports/sales" gives
	// "sales".
	if (this.reportTitle == null)
	    this.reportTitle = new File(reportName).getName();
    }


    public String getReportParameter() { return null; }
    public boolean setReportParameter(String reportParameter) { return(false); }

    public String getServerParameters() { return null; }

    public boolean canGetSelectionFormula() { return false; }
    public String getSelectionFormula() { return null; }
    public boolean setSelectionFormula(String selectionFormula) { return(false); }

    public RecordSource getRecordSource(RecordConsumer consumer,
					RecordRequest request) {
	this.consumer = consumer;
	this.request = request;

	// Any other command returns null.
	switch (this.request.getCommand()) {
	    case 1:
		return getPage(this.request.getGroupPath(), this.request.getPageN());
	    case 2:
		return getTotaller(this.request.getGroupPath());
	    case 5:
		return refreshData(this.request.getPageN());
	}

	return null;
    }

    /**
     * Each group index is followed by "-" and the page number is added only when positive:
     * groupPath {2, 0} with page 3 gives "sales2-0-3.epf", with page 0 gives "sales2-0-.epf", and
     * no path with page 0 gives "sales.epf".
     */
    public RecordSource getPage(int[] groupPath, int pageN) {
	StringBuffer sb = new StringBuffer(reportName);
	if (groupPath != null) {
	    for (int i = 0; i < groupPath.length; i++)
		sb.append(groupPath[i]).append("-");
	}
	if (pageN > 0)
	    sb.append(pageN);
	sb.append(".epf");

	return new FileRecordSource(new File(sb.toString()));
    }

    /**
     * Same naming as getPage without a page number, so groupPath {2, 0} gives "sales2-0-.etf".
     */
    public RecordSource getTotaller(int[] groupPath) {
	StringBuffer sb = new StringBuffer(reportName);
	if (groupPath != null) {
	    for (int i = 0; i < groupPath.length; i++)
		sb.append(groupPath[i]).append("-");
	}
	sb.append(".etf");

	return new FileRecordSource(new File(sb.toString()));
    }

    public boolean canNavigate() { return false; }
    public RecordSource navigate(int[] groupPath, int[] position) { return null; }

    public boolean canGetLastPageN() { return false; }
    public RecordSource getLastPageN(int[] groupPath) { return null; }

    /**
     * Ignores any group path, so page 3 always gives "sales3.epf".
     */
    public RecordSource refreshData(int pageN) {
	StringBuffer sb = new StringBuffer(reportName);
	if (pageN > 0)
	    sb.append(pageN);
	sb.append(".epf");

	return new FileRecordSource(new File(sb.toString()));
    }

    public boolean canSearchForText() { return false; }
    public RecordSource searchForText(int[] groupPath, int startPageN, String searchText) {
	return null;
    }

    public boolean canSearchForRecord() { return false; }
    public RecordSource searchForRecord(int[] groupPath, String indexName,
					int firstKeyValueIndex, int numberOfKeyValues) {
	return null;
    }

    public boolean canDrillDownOnChart() { return false; }
    public RecordSource drillDownOnChart(int[] parentGroupPath, int ecyi,
					 int seriesNumber, int valueIndex) {
	return null;
    }

    /**
     * Export is unsupported, so no ExportSource is ever returned.
     */
    public boolean canExport() { return false; }
    public ExportSource getExportSource(RecordConsumer consumer, RecordRequest request) {
	return null;
    }
}
