package com.valvovel.img.query.ReportViewer;

/**
 * Called each time a RecordConsumer's content changes.
 */
public interface RecordObserver {
	public void recordUpdate(RecordConsumer rc);
}
