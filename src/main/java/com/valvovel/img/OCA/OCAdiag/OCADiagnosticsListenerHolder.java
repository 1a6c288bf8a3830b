/*
 * Streamable container for one OCADiagnosticsListener reference. _read and _write delegate to
 * OCADiagnosticsListenerHelper, and _type reports that helper's TypeCode, so the ORB can pass the
 * reference as an out or inout argument.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : OCADiagnosticsListener
*/


public final class OCADiagnosticsListenerHolder
	implements Streamable
{
	/**
	 * This is null until it is set by the constructor or by _read.
	 */
	public OCADiagnosticsListener value;

	public OCADiagnosticsListenerHolder()
	{
	}

	public OCADiagnosticsListenerHolder(OCADiagnosticsListener initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = OCADiagnosticsListenerHelper.read(in);
	}

	public TypeCode _type()
	{
		return OCADiagnosticsListenerHelper.type();
	}

	public void _write(OutputStream out)
	{
		OCADiagnosticsListenerHelper.write(out,value);
	}

}
