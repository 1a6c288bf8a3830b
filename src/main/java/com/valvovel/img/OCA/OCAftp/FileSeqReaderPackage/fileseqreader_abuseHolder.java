/*
 * Wraps a fileseqreader_abuse as a Streamable, passing reads, writes and the TypeCode request to
 * fileseqreader_abuseHelper.
 */
package com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*  Exception due to misapplication of the file_seq_reader interface
*
**/

public final class fileseqreader_abuseHolder implements Streamable {
	public com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuse value;

	/**
	 * Leaves value null; set it before calling _write, because the helper reads its fields
	 * directly.
	 */
	public fileseqreader_abuseHolder() {
		super();
	}

	public fileseqreader_abuseHolder(com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuse initial) {
		value = initial;
	}

	public void _read(InputStream _is) {
		// Replaces value with a new exception decoded from the stream.
		value = com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuseHelper.read(_is);
	}

	public void _write(OutputStream _os) {
		com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuseHelper.write(_os, value);
	}

	public TypeCode _type() {
		return com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage.fileseqreader_abuseHelper.type();
	}
}
