/*
 * Carries the affected view's name along with the event source in view change notifications.
 */
package com.valvovel.img.ReportViewer;

import java.util.EventObject;

public class ViewChangeEvent extends EventObject
{
	protected String viewName;
	
	public ViewChangeEvent(Object source, String viewName)
	{
		super(source);
		this.viewName = viewName;
	}
	
	public String getViewName()
	{
		return viewName;
	}
}
