/*
 * Remote writer type; error codes start at interface_num times 256 (27 * 256 = 6912), while
 * ERR_FAILCOMMIT, ERR_FAILREAD and ERR_FAILWRITE carry the same values as in FileSeqReader.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.portable.IDLEntity;

public interface FileSeqWriter
		extends
		FileSeqWriterOperations,
		org.omg.CORBA.Object,
		IDLEntity
{
	short interface_num = 27;
	short ERR_UNDEFINED = 6912;
	short ERR_ACCESS = 6913;
	short ERR_NOT_FOUND = 6914;
	short ERR_BAD_HANDLE = 6915;
	short ERR_EXISTS = 6916;
	short ERR_NO_SPACE = 6917;
	short ERR_NO_FREE_HANDLE = 6918;
	short ERR_LOW_MEMORY = 6919;
	short ERR_LOCK = 6920;
	short ERR_FAILCOMMIT = 6665;
	short ERR_FAILREAD = 6666;
	short ERR_FAILWRITE = 6667;
}
