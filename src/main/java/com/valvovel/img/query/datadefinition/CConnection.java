/*
 * Connection directory item holding an ordered list of tables, an ordered list of links between
 * them, and a fetched-detail flag. Index accessors map straight onto Vector, so an index out of
 * range throws ArrayIndexOutOfBoundsException.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 *	Class implementation for IConnection
 */
public class CConnection extends CDirectoryItem implements IConnection
{
	//
	// Data
	//
	protected Vector	m_Tables = new Vector();
	protected Vector	m_Links = new Vector();
	/**
	 * Changes only through setDetailFetched; editing tables or links leaves it as it is.
	 */
	protected boolean m_bDetailFetched = false;

	public boolean getDetailFetched()
	{
	    return m_bDetailFetched;
	}

	public void setDetailFetched( boolean fetched )
	{
	    m_bDetailFetched = fetched;
	}

	//
	// ITables
	//
	public int getTableCount()
	{
		return m_Tables.size();
	}
	

	public ITable getTables ( int i )
	{
		return (ITable) m_Tables.elementAt( i );
	}
    
	public void setTables ( int i, ITable Tables )
	{
		// Replaces an existing slot and cannot append; i must be below getTableCount.
		m_Tables.setElementAt( Tables, i );
	}
    

	public void addTable( ITable tbl )
	{
		m_Tables.addElement( tbl );
	}
	              

	public boolean removeTable( ITable e )
	{
		// Returns false if no element matches by equals; only the first match is removed.
		return m_Tables.removeElement( e );
	}
    
	public void removeAllTables()
	{
		m_Tables.removeAllElements();
	}
    

	//
	// ITableLinks
	//
	public int getTableLinkCount()
	{
		return m_Links.size();
	}
	

	public ITableLink getTableLinks ( int i )
	{
		return (ITableLink) m_Links.elementAt( i );
	}
    
	public void setTableLinks ( int i, ITableLink TableLinks )
	{
		m_Links.setElementAt( TableLinks, i );
	}
    

	public void addTableLink( ITableLink tbl )
	{
		m_Links.addElement( tbl );
	}
	              

	public boolean removeTableLink( ITableLink e )
	{
		return m_Links.removeElement( e );
	}
    



	public Object clone()
	{
		CConnection result = (CConnection)super.clone();
		// The copied Vectors share their table and link objects, so adding or removing entries is
		// independent, but editing a shared table affects both.
		result.m_Tables = (Vector)m_Tables.clone();
		result.m_Links = (Vector)m_Links.clone();
		result.m_bDetailFetched = m_bDetailFetched;
		return result;
	}

}
