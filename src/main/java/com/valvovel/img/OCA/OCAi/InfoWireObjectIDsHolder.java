package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** Holder to wrap return and inout values into a
    Java type that supports standard CORBA bound
    operations.
*/
public final class InfoWireObjectIDsHolder implements Streamable {
	/**
	 * Null until set; writing a holder whose value is null fails when the helper reads its length.
	 */
	public int[] value;
	public InfoWireObjectIDsHolder() {
	}
	public InfoWireObjectIDsHolder(int[] initial) {
		value = initial;
	}
	/**
	 * Replaces value with a newly read array.
	 */
	public void _read (InputStream in) { value = InfoWireObjectIDsHelper.read(in); }
	public void _write(OutputStream out) { InfoWireObjectIDsHelper.write(out,value); }
	public TypeCode _type() { return InfoWireObjectIDsHelper.type(); }
}
