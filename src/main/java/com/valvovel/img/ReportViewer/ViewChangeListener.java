/*
 * Callbacks for views being opened, activated or closed, each given a ViewChangeEvent naming the
 * view.
 */
package com.valvovel.img.ReportViewer;

import java.util.EventListener;

public interface ViewChangeListener extends EventListener
{
	public void viewOpened(ViewChangeEvent event);
	public void viewActivated(ViewChangeEvent event);
	public void viewClosed(ViewChangeEvent event);
}
