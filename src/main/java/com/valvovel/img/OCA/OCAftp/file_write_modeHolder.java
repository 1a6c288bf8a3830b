/*
 * Holds a file_write_mode for out and inout parameters, streaming it through file_write_modeHelper
 * so holder and helper share one encoding.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//
// IDL:OCA/OCAftp/file_write_mode:1.0
//
/**
 	Holder for the file write mode type
 */
public final class file_write_modeHolder implements Streamable {
	public file_write_modeHolder(file_write_mode initial) {
		value = initial;
	}
	public file_write_modeHolder() {
	}
	public void _read(InputStream in) {
		value = file_write_modeHelper.read( in );
	}
	public void _write(OutputStream out) {
		// value is null after the no-argument constructor, so writing before it is set fails
		// inside the helper's val.value() call.
		file_write_modeHelper.write( out, value );
	}
	public TypeCode _type() {
		return file_write_modeHelper.type();
	}
	public file_write_mode value;
}
