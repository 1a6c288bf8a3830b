/*
 * Wraps a TypeCode array in a Streamable so the ORB can fill or send it in place; _read replaces
 * value, _write sends it, and both defer to SeqTypeCodeHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SeqTypeCodeHolder
	implements Streamable {


		public TypeCode value[];

		public SeqTypeCodeHolder() {
		}

		public SeqTypeCodeHolder(TypeCode[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = SeqTypeCodeHelper.read(input);
		}

		public void _write(OutputStream output) {
			SeqTypeCodeHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return SeqTypeCodeHelper.type();
		}

}
