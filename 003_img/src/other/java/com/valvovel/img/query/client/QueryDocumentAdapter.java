/*
 * Implements every QueryDocumentListener callback as an empty method, so a listener can extend it
 * and override only the events it needs.
 */
package com.valvovel.img.query.client;

/**
 * A subclass that overrides nothing still receives each event, and ignores it.
 */
public class QueryDocumentAdapter implements QueryDocumentListener {
	
	/**
	 * Calls only Object's constructor; the adapter holds no state.
	 */
	public QueryDocumentAdapter() {
		super();
	}

	
	/* (non-Javadoc)
	 * @see com.valvovel.img.query.client.QueryDocumentListener#onSaving(com.valvovel.img.query.client.QueryDocumentEvent)
	 */
	public void onSaving(QueryDocumentEvent e) {
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.client.QueryDocumentListener#onSaved(com.valvovel.img.query.client.QueryDocumentEvent)
	 */
	public void onSaved(QueryDocumentEvent e) {
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.client.QueryDocumentListener#onClosing(com.valvovel.img.query.client.QueryDocumentEvent)
	 */
	public void onClosing(QueryDocumentEvent e) {
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.client.QueryDocumentListener#onClosed(com.valvovel.img.query.client.QueryDocumentEvent)
	 */
	public void onClosed(QueryDocumentEvent e) {
	}

	/* (non-Javadoc)
	 * @see com.valvovel.img.query.client.QueryDocumentListener#onAutoReportFormatStyleChanged(com.valvovel.img.query.client.QueryDocumentEvent)
	 */
	public void onAutoReportFormatStyleChanged(QueryDocumentEvent e) {
	}
	
	
	/**
	 * Invoked when the view changes.
	 */
	public void onViewChanged(QueryDocumentEvent e) {
		
	}

}
