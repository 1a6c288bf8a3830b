/*
 * Holds a severity as a Streamable, delegating reads, writes and the TypeCode request to
 * severityHelper.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*  Holder for the severity enumeration.
*
**/

public final class severityHolder implements Streamable {
	public com.valvovel.img.OCA.OCAftp.severity value;

	/**
	 * Leaves value null; _write then fails, because the helper calls value() on it.
	 */
	public severityHolder() {
		super();
	}

	public severityHolder(com.valvovel.img.OCA.OCAftp.severity initial) {
		value = initial;
	}

	public void _read(InputStream _is) {
		// Replaces value with the singleton decoded from the stream.
		value = com.valvovel.img.OCA.OCAftp.severityHelper.read(_is);
	}

	public void _write(OutputStream _os) {
		com.valvovel.img.OCA.OCAftp.severityHelper.write(_os, value);
	}

	public TypeCode _type() {
		return com.valvovel.img.OCA.OCAftp.severityHelper.type();
	}
}
