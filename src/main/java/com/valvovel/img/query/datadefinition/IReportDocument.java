package com.valvovel.img.query.datadefinition;

/**
 * A report document ties a report definition to an optional cube view document and to summary
 * info. The DEFAULTVIEW_ flags below are distinct bits (1, 2, 4), so a default-view value can be
 * any OR of them. For example, QUERYDESIGN | REPORTPREVIEW gives 5, and DEFAULTVIEW_ALL is 7.
 */
public interface IReportDocument extends IDataDocument
{
    /**
    * Indicates the default view of a document is the Query Design View. This constant can be ORed to default view wanted
    */
	public static final int DEFAULTVIEW_QUERYDESIGN = 0x01;
    /**
    * Indicates the default view of a document is the the Cube View. This constant can be ORed to default view wanted
    */
	public static final int DEFAULTVIEW_CUBEVIEW = 0x02;
    /**
    * Indicates the default view of a document is the Report Preview. This constant can be ORed to default view wanted
    */
	public static final int DEFAULTVIEW_REPORTPREVIEW= 0x04;
    /**
    * Combination of all the default view constants above.
    */
	public static final int DEFAULTVIEW_ALL = DEFAULTVIEW_QUERYDESIGN | DEFAULTVIEW_CUBEVIEW | DEFAULTVIEW_REPORTPREVIEW; 
	/**
	* Gets report definition of a report document.
	* @return  report definition
	*/
	public IReportDefinition getReportDefinition();
	
	/**
	* Sets report definition of a report document.
	* @param reportDefinition  the report definition
	* @return  Nothing.
	*/
	public void setReportDefinition(IReportDefinition reportDefinition);
	
	/**
	* Gets the cube view document of a report document.
	* @return  cube view definition associated with this report document.
	*/
	public ICubeViewDocument getCubeViewDocument();

	/**
	* Sets the cube view document for a report document.
	* @param cubeViewDocument - cube view document to link with the report document
	* @return  Nothing.
	*/
	public void setCubeViewDocument(ICubeViewDocument cubeViewDocument);
	
	/**
	* Gets the summary information of a report document for example,
	 * its title, subject and author (report summary info is shown in Report/Report Summary Info Menu).
	 * @return  summary information
	*/
	public ISummaryInfo getSummaryInfo();
		
	/**
	* Sets the summary information of report document.
	* @param summaryInfo - summary info of the report document.
	* @return  Nothing.
	*/
	public void setSummaryInfo(ISummaryInfo summaryInfo);
}
