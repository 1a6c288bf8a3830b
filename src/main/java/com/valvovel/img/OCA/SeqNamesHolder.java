/*
 * Wraps a String array in a Streamable so the ORB can fill or send it in place; _read replaces
 * value, _write sends it, and both defer to SeqNamesHelper for format and type code.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SeqNamesHolder
	implements Streamable {


		public String value[];

		public SeqNamesHolder() {
		}

		public SeqNamesHolder(String[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = SeqNamesHelper.read(input);
		}

		public void _write(OutputStream output) {
			SeqNamesHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return SeqNamesHelper.type();
		}

}
