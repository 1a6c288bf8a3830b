/*
 * Extends the data-document save-as request with a cube view document property. It re-declares the
 * inherited ID, options, display name, directory item UID and overwrite properties, so the full
 * property set appears on this one interface.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISaveAsCubeViewDocumentRequestCOM extends ISaveAsDataDocumentRequestCOM
{
	static final _Guid iid = new _Guid(0x6C302691, (short)0xC785, (short)0x11D2, (byte)0x9E, (byte)0x9D, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xB8, (byte)0x23, (byte)0x64);
	public int get_ID();
	public void put_ID(int id);
	public int get_Options();
	public void put_Options(int options);
	/**
	 * The document property is typed as ICubeViewDocumentCOM, which is what sets this request
	 * apart from its parent.
	 */
	public ICubeViewDocumentCOM get_CubeViewDocument();
	public void put_CubeViewDocument(ICubeViewDocumentCOM cubeViewDocument);
	public String get_DisplayName();
	public void put_DisplayName(String displayName);
	public String get_DirectoryItemUID();
	public void put_DirectoryItemUID(String directoryItemUID);
	/**
	 * Overwrite is an int flag, not a boolean, just as it is on the parent request.
	 */
	public int get_OverwriteExisting();
	public void put_OverwriteExisting(int overwriteExisting);
}
