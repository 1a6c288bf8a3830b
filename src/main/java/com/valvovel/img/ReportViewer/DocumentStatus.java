/*
 * A callback interface with one notification, lastPageChanged(), which carries no arguments.
 */
package com.valvovel.img.ReportViewer;

public interface DocumentStatus
{
	public void lastPageChanged();
}
