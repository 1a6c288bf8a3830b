/*
 * Holds the error message string given at construction and returns it unchanged.
 */
package com.valvovel.img.ReportViewer;

public class ViewerError
{
	protected String errorMessage;
	
	public ViewerError(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage()
	{
		return errorMessage;
	}
	
}
