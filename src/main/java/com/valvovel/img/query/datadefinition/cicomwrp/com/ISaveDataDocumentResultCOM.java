/*
 * Result of saving a data document: the saved item's name, file name and directory item UID as
 * read-write strings.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISaveDataDocumentResultCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0xA261A081, (short)0xF784, (short)0x11D2, (byte)0x9E, (byte)0xC5, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x86, (byte)0xF9, (byte)0xC7);
	public void put_FileName(String fileName);
	/**
	 * This property is spelled DirItemUID here but DirectoryItemUID on the save request
	 * interfaces, so code copying one to the other must map the names.
	 */
	public String get_DirItemUID();
	public void put_DirItemUID(String dirItemUID);
	public String get_Name();
	public void put_Name(String name);
	public String get_FileName();
}
