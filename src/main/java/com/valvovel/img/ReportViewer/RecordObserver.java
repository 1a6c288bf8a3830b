/*
 * Callback that RecordConsumer.updateObservers invokes, passing itself, on each registered
 * observer.
 */
package com.valvovel.img.ReportViewer;

public interface RecordObserver {
	public void recordUpdate(RecordConsumer rc);
}
