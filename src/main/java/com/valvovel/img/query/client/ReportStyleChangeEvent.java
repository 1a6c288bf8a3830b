/*
 * Event carrying the QueryDocument whose report format style changed, stored as the event source.
 */
package com.valvovel.img.query.client;

import java.util.EventObject;

public class
	ReportStyleChangeEvent extends EventObject
{
	public
	ReportStyleChangeEvent(QueryDocument document)
	{
		super(document);
	}

	public QueryDocument
	getDocument() { return (QueryDocument)getSource(); }

} /* End of ReportStyleChangeEvent */
