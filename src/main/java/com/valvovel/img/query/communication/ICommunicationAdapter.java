package com.valvovel.img.query.communication;

public interface ICommunicationAdapter 
{
	/**
	 * DocID used for requests that are not tied to a document.
	 */
	final String MiscellaneousDocId = ";-1;";

	IResultInfo Request(int TaskType, int DocType, String DocID, ISecurityContext secContext, Object args);
	boolean inSameProcess();	// true if the adapter is in same process
	void free();	// tear down the connection
}
