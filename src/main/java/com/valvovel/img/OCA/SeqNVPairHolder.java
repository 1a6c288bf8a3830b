/*
 * Wraps a nameValuePair array in a Streamable so the ORB can fill or send it in place; _read
 * replaces value, _write sends it, and both delegate format and type code to SeqNVPairHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SeqNVPairHolder
	implements Streamable {


		public nameValuePair value[];

		public SeqNVPairHolder() {
		}

		public SeqNVPairHolder(nameValuePair[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = SeqNVPairHelper.read(input);
		}

		public void _write(OutputStream output) {
			SeqNVPairHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return SeqNVPairHelper.type();
		}

}
