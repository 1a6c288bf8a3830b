package com.valvovel.img.ReportViewer;

// Status methods
public interface AlbumStatus {
	// Called to indicate that an unreported change of some sort has occurred.
	public void jobChanged();

	// Call when the current/active tab has changed without having changed
	// the page number.
	public void tabChanged();
}
