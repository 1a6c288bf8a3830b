package com.valvovel.img.query.client;

import java.util.EventListener;

/**
 * Listener interface for document events
 */
public interface QueryDocumentListener extends EventListener
{
	// Public events

	/**
	 * Executed when a document is about to be saved.
	 * @param e The event associated with the save attempt.
	 */
	public void onSaving(QueryDocumentEvent e);

	/**
	 * Executed when a document has been saved.
	 * @param e The event associated with the save attempt.
	 */
	public void onSaved(QueryDocumentEvent e);
	
	/**
	 * Executed when a document is about to be closed.
	 * @param e The event associated with the document close.
	 */
	public void onClosing(QueryDocumentEvent e);

	/**
	 * Executed when a document has been closed.
	 * @param e The event associated with the document close.
	 */
	public void onClosed(QueryDocumentEvent e);

	/**
	 * Executed when theViews have changed.
	 * @param e The event associated with the view change.
	 */
	public void onViewChanged(QueryDocumentEvent e);

}
