/*
 * A named dimension made of an ordered list of hierarchies; it counts as a time dimension when any
 * hierarchy reports date/time. Its builders join the hierarchies' fragments with " , ". The create
 * form is prefixed with the bracketed name and an optional TYPE TIME, and the insert form passes
 * the dimension name to each hierarchy. Equality compares names ignoring case and hierarchies
 * pairwise in order.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CDimension extends CBase implements IDimension 
{
	protected java.lang.String m_sName;
	protected java.util.Vector m_vtrHierarchies;		// IHierarchy

	public CDimension()
	{
		m_vtrHierarchies = new java.util.Vector();
	}
	
	public java.lang.String getName() 
	{
		return m_sName;
	}
	public void setName(java.lang.String sName) 
	{
		m_sName = sName;
	}

	public int getHierarchyCount() 
	{
		return m_vtrHierarchies.size();
	}
	public IHierarchy getHierarchy(int nIndex) 
	{
		return (IHierarchy) m_vtrHierarchies.elementAt(nIndex);
	}
	public void setHierarchy(int nIndex, IHierarchy hierarchy) 
	{
		m_vtrHierarchies.setElementAt(hierarchy, nIndex);
	}
	public void addHierarchy(IHierarchy hierarchy) 
	{
		m_vtrHierarchies.addElement(hierarchy);
	}
	public void removeHierarchy(IHierarchy hierarchy) 
	{
		m_vtrHierarchies.removeElement(hierarchy);
	}
	public IHierarchy findHierarchy(String sHierarchyName) {
		
		int nCount = m_vtrHierarchies.size();		
		for( int i=0; i<nCount; ++i )
		{
			IHierarchy hierarchy = (IHierarchy) m_vtrHierarchies.elementAt(i);
			// Case-sensitive and first match wins; a hierarchy whose name is null throws
			// NullPointerException here.
			if( hierarchy.getName().equals(sHierarchyName))
				return hierarchy;
		}
		return null;
	}
	public boolean isTime()
	{
		int nCount = m_vtrHierarchies.size();		
		for( int i=0; i<nCount; ++i )
		{
			IHierarchy hierarchy = (IHierarchy) m_vtrHierarchies.elementAt(i);
			if( hierarchy.isDateTimeHierarchy())
			{
				return true;
			}
		}
		return false;		
	}
	public java.lang.String getCreateStatement()
	{
		// Example: dimension Time with hierarchies H1, H2, one of them date/time, gives "
		// DIMENSION [Time] TYPE TIME  , h1 , h2", each lower-case name being that hierarchy's
		// fragment.
		String sDimensionStatement = " DIMENSION [" + m_sName + "]";		
		if( isTime() )
			sDimensionStatement += " TYPE TIME ";
		sDimensionStatement += " , ";
		int nCount = m_vtrHierarchies.size();		
		for( int i=0; i<nCount; ++i )
		{
			IHierarchy hierarchy = (IHierarchy) m_vtrHierarchies.elementAt(i);
			sDimensionStatement += hierarchy.getCreateStatement();			
			// Breaking on the last hierarchy leaves no trailing separator.
			if( i==nCount-1 ) 
				break;
			sDimensionStatement += " , ";
		}
		return sDimensionStatement;
	}
			
	public java.lang.String getInsertIntoStatement()
	{
		String sDimensionStatement = "";
		int nCount = m_vtrHierarchies.size();		
		for( int i=0; i<nCount; ++i )
		{
			IHierarchy hierarchy = (IHierarchy) m_vtrHierarchies.elementAt(i);
			// Each hierarchy gets the dimension name along with the request for its fragment.
			sDimensionStatement += hierarchy.getInsertIntoStatement(m_sName);						
			if( i==nCount-1 )
				break; 
			sDimensionStatement += " , ";
		}
		return sDimensionStatement;
	}
	public java.lang.String getSelectStatement()
	{
		String sDimensionStatement = "";
		int nCount = m_vtrHierarchies.size();
		for( int i=0; i<nCount; ++i )
		{
			IHierarchy hierarchy = (IHierarchy) m_vtrHierarchies.elementAt(i);
			sDimensionStatement += hierarchy.getSelectStatement();			
			if( i==nCount-1 ) 
				break;
			sDimensionStatement += " , ";
		}
		return sDimensionStatement;
	}
		
	/** Overridden method from Object class */
	public boolean equals(Object other) {
		
		if(other==this) return true;
		if( !(other instanceof IDimension)) return false;
		
		IDimension dimOther = (IDimension)other;
		// Names match ignoring case, so "Time" equals "TIME"; a null name here throws
		// NullPointerException.
		if( !m_sName.equalsIgnoreCase(dimOther.getName())) return false;
		
		int nHierarchyCount = getHierarchyCount();		
		if( nHierarchyCount != dimOther.getHierarchyCount()) return false;
		
		for( int i=0; i<nHierarchyCount; ++i ) {
			// Order counts: the same hierarchies in another order make the dimensions unequal.
			if( !getHierarchy(i).equals( dimOther.getHierarchy(i)) )
				return false;
		}
		return true;
	}
	
	public Object clone()
	{
		CDimension dimension = (CDimension)super.clone();
		dimension.m_sName = m_sName;
		// New vector, same hierarchy objects: list changes stay apart, but edits to a hierarchy
		// show in both.
		dimension.m_vtrHierarchies = (Vector)m_vtrHierarchies.clone();
		return dimension;
	}
}
