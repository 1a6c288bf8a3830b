/*
 * Base data-definition object carrying a UID string, which it exposes to the XML serializer by
 * field name; subclasses check their own fields first and fall back here.
 */
package com.valvovel.img.query.datadefinition;

import com.valvovel.img.xmlserializer.XMLSerializeDirectInterface;

public class CBase implements IBase,
		IDependeeChangedListener,
		java.io.Serializable,
		Cloneable,
		XMLSerializeDirectInterface
{
	protected String m_UID;
	
	public String getUID()
	{
		return m_UID;
	}

	public void setUID( String uid )
	{
		m_UID = uid;
	}

	/**
	 * Empty by default; subclasses override it to react when an object they registered with calls
	 * changed.
	 */
	public void dependeeChanged( CDataChangeEvent e )
	{
	}
	
	public boolean equals(Object obj)
	{
		// refer to the comments for this method in java.lang.Object
		return super.equals(obj);
	}
	

	protected Object clone() 
	{
		// refer to the comments for this method in java.lang.Object
		try {
			// Makes a shallow field-by-field copy; the catch cannot run in practice because the
			// class implements Cloneable.
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	//
	// implementation of XMLSerializeDirectInterface
	//
	public Object getSerializeValue( java.lang.reflect.Field f )
	{
		if ( f.getName().equals( "m_UID" ) )
			return m_UID;

		// Any field other than m_UID yields this marker.
		return XMLSerializeDirectInterface.XMLDirectNotSupported;
	}

	public boolean setSerializeValue( java.lang.reflect.Field f, Object e )
	{
		if ( f.getName().equals( "m_UID" ) )
		{
			m_UID = (String)e;
			return true;
		}
        else
			return false;
	}

}
