/*
 * Describes a saved data document by its name, file name and directory item UID, each with a
 * getter and setter pair.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IBase;

public interface ISaveDataDocumentResult 
	extends IBase 
{
	public String getName();
	public void setName(String name);
	
	public String getFileName();
	public void setFileName(String fileName);
	
	public String getDirItemUID();
	public void setDirItemUID(String dirItemUID);
}
