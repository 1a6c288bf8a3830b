package com.valvovel.img.OCA.OCAdiag;

import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.oca_abuse;

/**
* Interface definition : OCADiagnosticsListener<br>
* Generated from IDL definition of interface "OCADiagnosticsListener"
*/

public interface OCADiagnosticsListenerOperations
{
	/**
	* Generated from IDL operation "free".
	*/
	void free();


	/**
	* Generated from IDL operation "msgWaiting".
	*/
	void msgWaiting(String msgKey)
		throws oca_abuse;


	/**
	* Generated from IDL operation "msgBroadcast".
	*/
	boolean msgBroadcast(String msgKey)
		throws oca_abuse;


	/**
	* Generated from IDL operation "connectionTerminated".
	*/
	void connectionTerminated(abort_reason reason,String errorMsg);


}
