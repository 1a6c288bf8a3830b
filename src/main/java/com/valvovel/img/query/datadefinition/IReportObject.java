package com.valvovel.img.query.datadefinition;

import java.awt.Rectangle;

/**
 * Declaration of the IReportObject Java interface class.
 */
public interface IReportObject extends IBase {

	/**
	 * Holds one of the section code constants from IReportSection.
	 */
	public int getSectionCode();
	public void setSectionCode(int iValue);

	/**
	 * Position and size of the object in its section.
	 */
	public Rectangle getObjectBounds();
	public void setObjectBounds(Rectangle objBounds);

} // end interface IReportObject
