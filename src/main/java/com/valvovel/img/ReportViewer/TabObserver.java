/*
 * Callback told which tab number has just been selected.
 */
package com.valvovel.img.ReportViewer;

public interface TabObserver 
{
	public void tabSelected(int tabN);
}
