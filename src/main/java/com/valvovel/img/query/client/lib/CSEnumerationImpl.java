/*
 * A vector that also enumerates its own elements through a cursor, which reset returns to the
 * start so the same contents can be walked again.
 */
package com.valvovel.img.query.client.lib;

import com.valvovel.img.query.lib.NonTSVector;

public class CSEnumerationImpl
	extends NonTSVector
	implements CSEnumeration
	{
	//
	// Fields
	//
	
	public int m_nCurrIndex;
	
	//
	// Constructors
	//
 
	public CSEnumerationImpl()
		{
		super();
		reset();
		}
 
	//
	// Methods
	//
  
	public boolean
	hasMoreElements()
	{
	if (m_nCurrIndex >= size())
		return( false );
	else
		return( true );
	}

	public Object
	nextElement()
		{
		Object	obj = elementAt(m_nCurrIndex);
		m_nCurrIndex++;
		return( obj );
		}

	public void
	reset()
		{
		m_nCurrIndex=0;
		}

	}
