package com.valvovel.img.query.client.request;

/**
 * Interface Definition for section expert information.  
 */
public interface ISectionExpertRequest extends IRequestBase
{
	/**
	 * Gets the code that indicates the report section being formatted
	 *
	 * @return the code that indicates the report section being formatted
	 */
	public int getCurrentSectionCode ();

	/**
	 * Sets the code that indicates the report section being formatted
	 *
	 * @param currentSectionCode - report section code
	 */
	public void setCurrentSectionCode (int currentSectionCode);

	/** 
	 * Gets the info of all the report areas in all sections
	 *
	 * @return the info of the report area
	 */
	public IReportAreasInfo getReportAreasInfo();
	
	/**
	 * Sets the info of all the report areas in all sections
	 *
	 * @param reportAreasInfo - Information of the areas in the report
	 */
	public void setReportAreasInfo (IReportAreasInfo reportAreasInfo);

}
