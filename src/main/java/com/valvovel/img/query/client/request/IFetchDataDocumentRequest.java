package com.valvovel.img.query.client.request;

public interface IFetchDataDocumentRequest 
	extends IRequestBase 
{
	// name of a document file opened with com.valvovel.img.query.DataDefRequestSource.
	public String getDocumentPath();
	/**
	 * The document is located either by a file path or by a directory item UID from a persistence
	 * store.
	 */
	public void setDocumentPath(String sFilePath);
	
	// a previously stored document in a persistence store (document in a persistence store)
	public String getDirectoryItemUID();
	public void setDirectoryItemUID(String sDirItemUID);
}
