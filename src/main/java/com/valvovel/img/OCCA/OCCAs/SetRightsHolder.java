/*
 * Holds one SetRights reference in a public mutable field so it can be passed as an out or inout
 * argument, delegating marshalling and its TypeCode to SetRightsHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class SetRightsHolder implements Streamable {
	public SetRights value;

	public SetRightsHolder() {
	}

	public SetRightsHolder(SetRights initial) {
		this.value = initial;
	}

	public void _read(InputStream input) {
		this.value = SetRightsHelper.read(input);
	}

	public void _write(OutputStream output) {
		SetRightsHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return SetRightsHelper.type();
	}
}
