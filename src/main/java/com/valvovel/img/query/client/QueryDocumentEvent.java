package com.valvovel.img.query.client;

import java.util.EventObject;

/**
 * Event associated with a Query document.
 */
public class QueryDocumentEvent extends EventObject
{
	// Private variables

	/** QueryDocumentBase id.*/
	protected int m_nId;

	// Constants

	/** Document is about to be saved. */
	public static final int ON_SAVING = 0;
	/** Document has just been saved. */
	public static final int ON_SAVED = 1;
	/** Document is about to be closed. */
	public static final int ON_CLOSING = 2;
	/** Document has just been closed. */
	public static final int ON_CLOSED = 3;
	/** Document View has changed. */
	public static final int ON_VIEWCHANGED = 5; // skip 4


	// Public constructors

	/**
	 * Default constructor.
	 * @param doc The document associated with the event.
	 * @param nId Id indicating the type of event.
	 */
	public QueryDocumentEvent(QueryDocumentBase doc, int nId)
	{
		super(doc);
		m_nId = nId;
	}


	// Public events

	/**
	 * Returns the document associated with the event.
	 * @return The document associated with the event.
	 */
	public QueryDocumentBase getDocument()
	{
		// The cast holds because the constructor only accepts a QueryDocumentBase source.
		return (QueryDocumentBase)getSource();
	}

	/**
	 * Returns the id indicating the type of event that has occured on the document.
	 * @return The id indicating the type of event.
	 */
	public int getID()
	{
		return m_nId;
	}
}
