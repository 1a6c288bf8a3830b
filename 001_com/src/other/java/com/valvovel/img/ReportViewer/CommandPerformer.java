/*
 * Declares the contract for carrying out user commands in the report viewer: setting the current
 * document, paging, drill-downs on charts, maps, groups and subreports, text and record searches,
 * printing, exporting, record selection, and tab, refresh and shutdown actions. Implementers must
 * supply every method; the interface holds no state and fixes no call order.
 */
package com.valvovel.img.ReportViewer;

import java.io.File;

// Define the methods necessary to perform user commands

public interface CommandPerformer 
{
	public void performSetCurDocument(ReportDocument document, boolean bUpdateDisplay);
	public void performChangeReportTitles(String[] coldNames);
	public void performDrillDownOnChart(int chartIndex, int physPage, int drillType);
	public void performDrillDownOnMap(int mapIndex, int which, int drillType);
	public void performDrillDown(ReportGroup group);
	public void performDrillDownOnSubreport(SubReportId subreport);
	public void performCloseCurTab();
	public void performRefresh();
	public void performReset();
	public void performRestart();
	public void performShutDown();
	public void performShowFirstPage();
	public void performShowLastPage();  
	public void performShowPrevPage();
	public void performShowNextPage();  
	public void performShowPage(int physPageNo); 
	public void performShowGroup(ReportGroup group);   
	public void performShowTextSearch(String searchString);
	public void performShowRecordSearch(String searchString);
	public void performPrintReport(); 
	/**
	 * Two overloads: one takes only a format, the other also a target file.
	 */
	public void performExportView(int format);  
	public void performExportView(int format, File file);  
	public void performSetRecordSelection(String crpe_record_selection);  
	public void performSetRecordSelection(String[] parm_fields);  
	public void performActivatePreviewTab(); 

    
}
