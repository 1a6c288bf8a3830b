/*
 * Common base for the logon and prompt tables, so that promptUser can pass either table's entries
 * to setInfoObject through getElements.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;

public abstract class InfoTable {

	public abstract Enumeration getElements();

}
