/*
 * Keeps listeners in a list and forwards each change event to them in the order they were added.
 * Clones start with no listeners, and the XML serializer reads and writes the list by field name.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 *	All data definition base objects that are required to deal with dependencies should 
 *	be derived from this class.
 */
public class CBaseWithDependencies extends CBase implements IBaseWithDependencies
{
	protected Vector	m_Dependents = new Vector();

	public void addIDependeeChangedListener( IDependeeChangedListener l )
	{
		// Duplicates are not checked, so a listener added twice is notified twice; removal drops
		// only the first match.
		m_Dependents.addElement( l );
	}

	public void removeIDependeeChangedListener( IDependeeChangedListener l )
	{
		m_Dependents.removeElement( l );
	}
	
	public void changed( CDataChangeEvent evnt  )
	{
		// Size is re-read on every pass, so a listener added during notification is called in the
		// same loop.
		for ( int i = 0; i < m_Dependents.size(); i++ )
		{
			IDependeeChangedListener l = (IDependeeChangedListener) m_Dependents.elementAt( i );
			l.dependeeChanged( evnt );
		}	
	}

	protected Object clone()
	{
		CBaseWithDependencies result = (CBaseWithDependencies)super.clone();
		// The fresh empty list keeps the original's listeners from hearing about changes to the
		// copy.
		result.m_Dependents = new Vector();
		return result;
	}


	//
	// implementation of XMLSerializeDirectInterface
	//
	public Object getSerializeValue( java.lang.reflect.Field f )
	{
		if ( f.getName().equals( "m_Dependents" ) )
			return m_Dependents;
		return super.getSerializeValue( f );
	}

	public boolean setSerializeValue( java.lang.reflect.Field f, Object e )
	{
		if ( f.getName().equals( "m_Dependents" ) )
		{
			m_Dependents = (Vector)e;
			return true;
		}
		return super.setSerializeValue( f, e );
	}

}
