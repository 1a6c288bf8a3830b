/*
 * Declares the reader operations shared by the FileSeqReader reference type and the
 * FileSeqReaderPOA servant; each can throw oca_abuse, which the servant side sends back as an
 * exception reply.
 */
package com.valvovel.img.OCA.OCAftp;

import com.valvovel.img.OCA.oca_abuse;

public interface FileSeqReaderOperations
{
	int getSize () throws oca_abuse;
	boolean eof () throws oca_abuse;
	void rewind () throws oca_abuse;
	void seek (int offset) throws oca_abuse;
	int tell () throws oca_abuse;
	void lock (int bytecount) throws oca_abuse;
	void unlock (int bytecount) throws oca_abuse;
	String getContentImmediateString () throws oca_abuse;
	byte[] getContentImmediate () throws oca_abuse;
	short setPartialMaxLength (short length) throws oca_abuse;
	void free () throws oca_abuse;
}
