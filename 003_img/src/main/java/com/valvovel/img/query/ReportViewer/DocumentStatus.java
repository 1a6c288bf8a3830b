package com.valvovel.img.query.ReportViewer;

public interface DocumentStatus
{
	/**
	 * Notification that the document's last page has changed.
	 */
	public void lastPageChanged();
}
