package com.valvovel.img.query.client;

/**
 * An adapter for the QueryDocumentListener that provides a no-operation (NOP)
 * version of each interface method, allowing descendent classes to only override
 * the methods are interesting to them.
 */
public class QueryDocumentAdapter implements QueryDocumentListener
{
	// Public methods

	public void onSaving(QueryDocumentEvent e)
	{
	}
	
	/**
	 * Empty by design so subclasses override only the events they need.
	 */
	public void onSaved(QueryDocumentEvent e)
	{
	}

	public void onClosing(QueryDocumentEvent e)
	{
	}

	public void onClosed(QueryDocumentEvent e)
	{
	}

	public void onViewChanged(QueryDocumentEvent e)
	{
	}
}
