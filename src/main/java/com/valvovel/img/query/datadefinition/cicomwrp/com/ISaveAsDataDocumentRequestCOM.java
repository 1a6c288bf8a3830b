/*
 * A request to save a data document under a display name at the directory item named by a UID. It
 * also carries an overwrite flag, an ID and options, all readable and writable.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISaveAsDataDocumentRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0xDC6C0621, (short)0x1041, (short)0x11D2, (byte)0x9E, (byte)0x2D, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xB8, (byte)0x23, (byte)0x64);
	public int get_ID();
	public void put_ID(int id);
	public int get_Options();
	public void put_Options(int options);
	public String get_DisplayName();
	public void put_DisplayName(String displayName);
	public String get_DirectoryItemUID();
	public void put_DirectoryItemUID(String directoryItemUID);
	/**
	 * Overwrite is passed as an int rather than a boolean, so callers set it with an integer
	 * value.
	 */
	public int get_OverwriteExisting();
	public void put_OverwriteExisting(int overwriteExisting);
}
