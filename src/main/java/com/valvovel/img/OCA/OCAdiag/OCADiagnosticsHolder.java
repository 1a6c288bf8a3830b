/*
 * Streamable box for one OCADiagnostics reference in the public value field. It lets the ORB
 * unmarshal or marshal it through OCADiagnosticsHelper, as for out and inout parameters.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : OCADiagnostics
*/


public final class OCADiagnosticsHolder
	implements Streamable
{
	/**
	 * This starts as null with the no-argument constructor, and _read replaces it.
	 */
	public OCADiagnostics value;

	public OCADiagnosticsHolder()
	{
	}

	public OCADiagnosticsHolder(OCADiagnostics initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = OCADiagnosticsHelper.read(in);
	}

	public TypeCode _type()
	{
		return OCADiagnosticsHelper.type();
	}

	public void _write(OutputStream out)
	{
		OCADiagnosticsHelper.write(out,value);
	}

}
