/*
 * Carries a query document event: the source document plus an int id taken from the ON_ constants.
 */
package com.valvovel.img.query.client;

import java.util.EventObject;

public class QueryDocumentEvent extends EventObject {

	/**
	 * Ids run consecutively from 0, so ON_SAVED is 1 and ON_VIEWCHANGED is 5.
	 */
	public static final int ON_SAVING = 0;
	
	public static final int ON_SAVED = ON_SAVING + 1;

	public static final int ON_CLOSING = ON_SAVED + 1;

	public static final int ON_CLOSED = ON_CLOSING + 1;
	
	public static final int ON_AUTOREPORTFORMATSTYLECHANGED = ON_CLOSED + 1;
	
	public static final int ON_VIEWCHANGED = ON_AUTOREPORTFORMATSTYLECHANGED + 1;

	protected int m_nId;
	
	/**
	 * @param doc the document the event comes from
	 * @param nID the event id
	 */
	public QueryDocumentEvent(QueryDocument doc, int nID) {
		super(doc);
		m_nId = nID;
	}
	
	public QueryDocument getDocument() {
		// The cast holds because the constructor takes only a QueryDocument as the source.
		return (QueryDocument)getSource();
	}
	
	public int getID() {
		return m_nId;
	}

}
