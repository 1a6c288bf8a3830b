/*
 * Wraps one abort_reason in a Streamable so the ORB can fill or send it in place; _read replaces
 * value, _write sends it, and both defer to abort_reasonHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class abort_reasonHolder
	implements Streamable {


		public abort_reason value;

		public abort_reasonHolder() {
		}

		public abort_reasonHolder(abort_reason initial) {
			value = initial;
		}

		public void _read(InputStream input) {
			value = abort_reasonHelper.read(input);
		}

		public void _write(OutputStream output) {
			abort_reasonHelper.write(output,value);
		}

		public TypeCode _type() {
			return abort_reasonHelper.type();
		}

}
