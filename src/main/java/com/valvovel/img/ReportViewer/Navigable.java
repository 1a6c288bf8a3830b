/*
 * Declares operations to reset a view, set a busy flag and set a progress value.
 */
package com.valvovel.img.ReportViewer;

public interface Navigable {

	void reset();

	void setBusy( boolean busy );

	void setProgress( int progress );
}
