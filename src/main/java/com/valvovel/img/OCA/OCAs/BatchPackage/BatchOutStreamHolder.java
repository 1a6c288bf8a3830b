package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an out or inout BatchOutStream.
 */
public final class BatchOutStreamHolder
	implements Streamable {

		public BatchOutChunk value[];

		public BatchOutStreamHolder() {
		}

		public BatchOutStreamHolder(BatchOutChunk[] initial) {
			this.value = initial;
		}

		public void _read(InputStream input) {
			this.value = BatchOutStreamHelper.read(input);
		}

		public void _write(OutputStream output) {
			BatchOutStreamHelper.write(output, this.value);
		}

		public TypeCode _type() {
			return BatchOutStreamHelper.type();
		}

}
