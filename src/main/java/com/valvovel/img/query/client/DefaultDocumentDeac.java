/*
 * Immutable description of a document type: its extension, display name and icon.
 */
package com.valvovel.img.query.client;

import javax.swing.Icon;

public class DefaultDocumentDeac implements DocumentDesc
{
	protected String m_sExt;
	protected String m_sName;
	protected Icon m_icon;
	
	public DefaultDocumentDeac(String sExt, String sName, Icon icon)
	{
		m_sExt = sExt;
		m_sName = sName;
		m_icon = icon;
	}
	
	public String getExt()
	{
		return m_sExt;
	}
	
	public String getName()
	{
		return m_sName;
	}
	
	public Icon getIcon()
	{
		return m_icon;
	}
	
	/**
	 * Equality uses only extension and name, so two descriptors that differ only in icon compare
	 * equal.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (obj instanceof DefaultDocumentDeac) 
		{
			DefaultDocumentDeac deac = (DefaultDocumentDeac)obj;
			return (m_sExt.equals(deac.m_sExt) && m_sName.equals(deac.m_sName));
		}
		return false;
	}
	
	
}
