/*
 * Lets an OCAAdministrator reference travel as a CORBA Streamable, with reading, writing and the
 * TypeCode all delegated to OCAAdministratorHelper; value becomes null when a nil reference is
 * read.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OCAAdministratorHolder
	implements Streamable
{
	public OCAAdministrator value;
	
	public OCAAdministratorHolder() {}
	
	public OCAAdministratorHolder(OCAAdministrator that)
	{
		this.value = that;
	}
	
	public void _read(InputStream in)
	{
		value = OCAAdministratorHelper.read(in);
	}
	
	public void _write(OutputStream out)
	{
		OCAAdministratorHelper.write(out, value);
	}
	
	public TypeCode _type()
	{
		return OCAAdministratorHelper.type();
	}
}
