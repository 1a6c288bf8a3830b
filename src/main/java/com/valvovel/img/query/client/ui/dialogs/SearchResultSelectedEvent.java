/*
 * Immutable event that carries the group path and record number of a chosen search result, plus
 * its source.
 */
package com.valvovel.img.query.client.ui.dialogs;

import java.util.EventObject;

public class SearchResultSelectedEvent extends EventObject
{
	public SearchResultSelectedEvent(Object source, String sGroupPath, int nRecNumber)
	{
		super(source);
		m_sGroupPath = sGroupPath;
		m_nRecNumber = nRecNumber;
	}
	
	public String getGroupPath()
	{
		return m_sGroupPath;
	}
	
	public int getRecordNumber()
	{
		return m_nRecNumber;
	}
	
	protected String m_sGroupPath;
	protected int m_nRecNumber = -1;
}
