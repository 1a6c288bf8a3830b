/*
 * Remote reader type that combines the reader operations with CORBA object behaviour; each error
 * code is interface_num times 256 plus an index, e.g. 26 * 256 = 6656 for ERR_UNDEFINED.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.portable.IDLEntity;

public interface FileSeqReader
		extends
		FileSeqReaderOperations,
		org.omg.CORBA.Object,
		IDLEntity
{
	short interface_num = 26;
	short ERR_UNDEFINED = 6656;
	short ERR_AT_EOF = 6657;
	short ERR_BAD_SEEK = 6658;
	short ERR_BAD_HANDLE = 6659;
	short ERR_ACCESS = 6660;
	short ERR_NOT_FOUND = 6661;
	short ERR_NO_FREE_HANDLE = 6662;
	short ERR_LOW_MEMORY = 6663;
	short ERR_LOCK = 6664;
	short ERR_FAILCOMMIT = 6665;
	short ERR_FAILREAD = 6666;
	short ERR_FAILWRITE = 6667;
}
