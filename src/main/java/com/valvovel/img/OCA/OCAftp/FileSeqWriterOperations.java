/*
 * Writer operations inherited by FileSeqWriter; each declares oca_abuse, so callers must handle it
 * on every call.
 */
package com.valvovel.img.OCA.OCAftp;

import com.valvovel.img.OCA.oca_abuse;

public interface FileSeqWriterOperations
{
	void lock (int bytecount) throws oca_abuse;
	void unlock (int bytecount) throws oca_abuse;
	void flush () throws oca_abuse;
	void putContentString (String contentString) throws oca_abuse;
	void putContent (byte[] content) throws oca_abuse;
	void free () throws oca_abuse;
}
