/*
 * Keeps a named cube as two ordered lists, dimensions and measures, and turns it into CREATE CUBE,
 * INSERT INTO and SELECT text. Each builder asks every element for its own fragment and joins the
 * fragments in list order, dimensions first. The order of the add calls therefore decides the
 * column order in every statement. Name lookups scan a list from the start and return the first
 * match or null.
 */
package com.valvovel.img.query.datadefinition;

public class CCubeDefinition extends CBase implements ICubeDefinition 
{
	protected String m_sName;
	/**
	 * Entries are cast to IDimension when read, so any other stored object fails with
	 * ClassCastException; the measures vector has the same rule for IMeasure.
	 */
	protected java.util.Vector m_vtrDimensions;		//IDimension
	protected java.util.Vector m_vtrMeasures;		//IMeasure

	public CCubeDefinition()
	{
		m_vtrDimensions = new java.util.Vector();
		m_vtrMeasures = new java.util.Vector();
	}

	public java.lang.String getName() 
	{
		return m_sName;
	}
	public void setName(java.lang.String sName) 
	{
		m_sName = sName;
	}

	public int getDimensionCount() 
	{
		return m_vtrDimensions.size();
	}
	public IDimension getDimension(int nIndex) 
	{
		return (IDimension) m_vtrDimensions.elementAt(nIndex);
	}
	public void setDimension(int nIndex, IDimension dimension) 
	{
		// Replaces an existing entry only; setElementAt does not grow the vector, so the index
		// must already be in 0..count-1.
		m_vtrDimensions.setElementAt(dimension, nIndex);
	}
	public void addDimension(IDimension dimension) 
	{
		m_vtrDimensions.addElement(dimension);
	}
	public void removeDimension(IDimension dimension) 
	{
		// Removes the first entry whose equals is true, and does nothing if none matches;
		// CDimension.equals compares names ignoring case and hierarchies in order.
		m_vtrDimensions.removeElement(dimension);
	}
	public IDimension findDimension(String sDimensionName) {
		
		int nDimCount = m_vtrDimensions.size();
		for(int i=0; i<nDimCount; i++) {
			IDimension dim = (IDimension) m_vtrDimensions.elementAt(i);
			// Case-sensitive, and the first match wins, so with two dimensions of one name the
			// earlier one is returned.
			if(dim.getName().equals(sDimensionName)) {
				return dim;
			}
		}
		return null;
	}

	public int getMeasureCount() 
	{
		return m_vtrMeasures.size();
	}
	public IMeasure getMeasure(int nIndex) 
	{
		return (IMeasure) m_vtrMeasures.elementAt(nIndex);
	}
	public void setMeasure(int nIndex, IMeasure measure) 
	{
		m_vtrMeasures.setElementAt(measure, nIndex);
	}
	public void addMeasure(IMeasure measure) 
	{
		m_vtrMeasures.addElement(measure);
	}
	public void removeMeasure(IMeasure measure) 
	{
		m_vtrMeasures.removeElement(measure);
	}

	public IMeasure findMeasure(String sMeasureName) {
		
		int nMeasureCount = m_vtrMeasures.size();
		for( int i=0; i<nMeasureCount; ++i )
		{
			IMeasure measure = (IMeasure) m_vtrMeasures.elementAt(i);
			if( measure.getName().equals(sMeasureName)) {
				return measure;
			}
		}
		return null;
	}

	/* ICubeDefinition interface methods  */
	public void loadFromXML(java.lang.String sXML) 
	{
	}

	public java.lang.String saveToXML() 
	{
		return null;
	}
	
	public java.lang.String getCreateStatement()
	{
		// Example: cube Sales with dimensions D1, D2 and measures M1, M2 yields "CREATE CUBE Sales
		// ( d1 , d2 , m1 , m2 ) ", where each lower-case name is that element's fragment.
		String sCubeStatement = "CREATE CUBE "+m_sName;
		sCubeStatement += " ( ";

		int nDimCnt = m_vtrDimensions.size();
		for( int i=0; i<nDimCnt; ++i )
		{
			IDimension dim = (IDimension) m_vtrDimensions.elementAt(i);
			sCubeStatement += dim.getCreateStatement() + " , ";
		}
		
		int nMsrCnt = m_vtrMeasures.size();
		for( int i=0; i<nMsrCnt; ++i )
		{
			IMeasure msr = (IMeasure) m_vtrMeasures.elementAt(i);
			sCubeStatement += msr.getCreateStatement();
			// Leaving on the last measure keeps a separator out of the text before the closing
			// parenthesis.
			if( i==nMsrCnt-1)
				break;
			sCubeStatement += " , ";
		}

		sCubeStatement += " ) ";
		return sCubeStatement;
	}

	public java.lang.String getInsertIntoStatement()
	{
		String sCubeStatement = "INSERT INTO "+m_sName;
		sCubeStatement += " ( ";

		int nDimCnt = m_vtrDimensions.size();
		for( int i=0; i<nDimCnt; ++i )
		{
			IDimension dim = (IDimension) m_vtrDimensions.elementAt(i);
			sCubeStatement += dim.getInsertIntoStatement() + " , ";
		}
		
		int nMsrCnt = m_vtrMeasures.size();
		for( int i=0; i<nMsrCnt; ++i )
		{
			IMeasure msr = (IMeasure) m_vtrMeasures.elementAt(i);
			sCubeStatement += msr.getInsertIntoStatement();
			if( i==nMsrCnt-1)
				break;
			sCubeStatement += " , ";
		}

		sCubeStatement += " ) ";
		return sCubeStatement;
	}

	public java.lang.String getSelectStatement()
	{
		// Only the column list is built: no parentheses and no table clause are added.
		String sSelectStatement = "SELECT ";
		int nDimCnt = m_vtrDimensions.size();
		for( int i=0; i<nDimCnt; ++i )
		{
			IDimension dim = (IDimension) m_vtrDimensions.elementAt(i);
			sSelectStatement += dim.getSelectStatement() + " , ";
		}
		
		int nMsrCnt = m_vtrMeasures.size();
		for( int i=0; i<nMsrCnt; ++i )
		{
			IMeasure msr = (IMeasure) m_vtrMeasures.elementAt(i);
			sSelectStatement += msr.getSelectStatement();
			if( i==nMsrCnt-1)
				break;
			sSelectStatement += " , ";
		}

		return sSelectStatement;
	}
	
	public Object clone() 
	{
		CCubeDefinition clone = (CCubeDefinition)super.clone();
		clone.m_sName = m_sName;
		// Vector.clone copies the list but not its elements, so the clone adds and removes entries
		// on its own but shares the dimension and measure objects.
		clone.m_vtrDimensions = (java.util.Vector)m_vtrDimensions.clone();
		clone.m_vtrMeasures = (java.util.Vector)m_vtrMeasures.clone();
		return clone;
	}
}
