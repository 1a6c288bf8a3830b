/*
 * Wraps a byte array in a Streamable so the ORB can fill or send it in place; _read replaces
 * value, _write sends it, and both defer to SeqOctetHelper for format and type code.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SeqOctetHolder
	implements Streamable {


		public byte value[];

		public SeqOctetHolder() {
		}

		public SeqOctetHolder(byte[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = SeqOctetHelper.read(input);
		}

		public void _write(OutputStream output) {
			SeqOctetHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return SeqOctetHelper.type();
		}

}
