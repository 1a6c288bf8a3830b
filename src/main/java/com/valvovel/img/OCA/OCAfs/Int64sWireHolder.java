/*
 * Holds an Int64sWire in the public value field so it can be passed where a Streamable is needed;
 * reading, writing and the type code all go through Int64sWireHelper.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class Int64sWireHolder implements Streamable
{
	public Int64sWire value = null;

	public Int64sWireHolder () {
	}
	public Int64sWireHolder (Int64sWire initialValue) {
		value = initialValue;
	}

	public void _read (InputStream i) {
		value = Int64sWireHelper.read (i);
	}

	public void _write (OutputStream o) {
		Int64sWireHelper.write (o, value);
	}

	public TypeCode _type () {
		return Int64sWireHelper.type ();
	}
}
