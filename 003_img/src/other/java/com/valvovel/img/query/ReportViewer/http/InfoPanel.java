/*
 * Base AWT panel for one section of the user data dialog: subclasses build fields in init, using
 * viewerStrings for labels, and write values back in commit(status).
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ViewerStrings;

import java.awt.Panel;

abstract class InfoPanel extends Panel {

	protected UserDataDialog userDataDialog;
	protected static final int gridGap = 3;
	protected ViewerStrings viewerStrings;

	public InfoPanel(UserDataDialog inUserDataDialog) {
		userDataDialog = inUserDataDialog;
	}

	public abstract void commit(boolean status);
	public abstract void init();
	/**
	 * Must be set before init, which reads its labels.
	 */
	public void setViewerStrings(ViewerStrings v) { viewerStrings= v; }

}
