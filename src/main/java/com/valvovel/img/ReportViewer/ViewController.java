/*
 * Declares the callbacks a view controller provides, including setDocument for receiving the
 * report document.
 */
package com.valvovel.img.ReportViewer;

public interface ViewController {
	int onReset();

	int canExportAll();

	void getValue( int index );

	void isRetryable( boolean retry );

	void getSeed();

	void isReadable();

	void getUrlString();

	void setDocument( ReportObject document );
}
