/*
 * Streamable wrapper that holds one OCAServiceAdmin reference in a public field; _read overwrites
 * value with whatever OCAServiceAdminHelper.read returns, including null for a nil reference.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OCAServiceAdminHolder
	implements Streamable
{
	public OCAServiceAdmin value;
	
	public OCAServiceAdminHolder() {}
	
	public OCAServiceAdminHolder(OCAServiceAdmin that)
	{
		this.value = that;
	}
	
	public void _read(InputStream in)
	{
		value = OCAServiceAdminHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		OCAServiceAdminHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return OCAServiceAdminHelper.type();
	}
}
