package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** Holder to wrap return and inout values into a
    Java type that supports standard CORBA bound
    operations.
*/
public final class InfoWireObjectsHolder implements Streamable {
	/**
	 * Null until set; the array's length is what goes on the wire.
	 */
	public info_wire_ob[] value;
	public InfoWireObjectsHolder() {
	}
	public InfoWireObjectsHolder(info_wire_ob[] initial) {
		value = initial;
	}
	/**
	 * Replaces value with a newly read array.
	 */
	public void _read (InputStream in) { value = InfoWireObjectsHelper.read(in); }
	public void _write(OutputStream out) { InfoWireObjectsHelper.write(out,value); }
	public TypeCode _type() { return InfoWireObjectsHelper.type(); }
}
