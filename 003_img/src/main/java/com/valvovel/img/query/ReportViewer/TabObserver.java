package com.valvovel.img.query.ReportViewer;

public interface TabObserver 
{
	/**
	 * Called with the number of the tab that was chosen.
	 */
	public void tabSelected(int tabN);
}
