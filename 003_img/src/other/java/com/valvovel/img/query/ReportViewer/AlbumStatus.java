package com.valvovel.img.query.ReportViewer;

/**
 * AlbumStatus provides an interface for an object to monitor if a job status
 * has changed or if the tab has changed.
 */
public interface AlbumStatus {
/**
 * Notifies the monitor that the tab has changed.
 */
	public void tabChanged();
/**
 * Notifies the monitor that the status of a job has changed.
 */
	public void jobChanged();
}
