/*
 * Streamable holder for an OCAListener reference, so a listener can be read into or written from a
 * mutable value field; all marshalling goes through OCAListenerHelper.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OCAListenerHolder
	implements Streamable
{
	public OCAListener value;
	
	public OCAListenerHolder() {}
	
	public OCAListenerHolder(OCAListener that)
	{
		this.value = that;
	}
	
	public void _read(InputStream in)
	{
		value = OCAListenerHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		OCAListenerHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return OCAListenerHelper.type();
	}
}
