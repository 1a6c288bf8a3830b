package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an out or inout SeqProperty; reading replaces value, and writing sends value as it
 * stands.
 */
public final class SeqPropertyHolder
	implements Streamable {


		public property value[];

		public SeqPropertyHolder() {
		}

		public SeqPropertyHolder(property[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = SeqPropertyHelper.read(input);
		}

		public void _write(OutputStream output) {
			SeqPropertyHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return SeqPropertyHelper.type();
		}

}
