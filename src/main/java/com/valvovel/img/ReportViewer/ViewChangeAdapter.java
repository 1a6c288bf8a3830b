/*
 * Gives ViewChangeListener empty handlers so subclasses override only the view events they need.
 */
package com.valvovel.img.ReportViewer;

public class ViewChangeAdapter implements ViewChangeListener
{
	public void viewOpened(ViewChangeEvent event) {};
	public void viewActivated(ViewChangeEvent event) {};
	public void viewClosed(ViewChangeEvent event) {};
}
