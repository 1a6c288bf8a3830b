package com.valvovel.img.OCA.OCAa;

import com.valvovel.img.OCA.OCAa.OCAListenerPackage.EventStruct;
import com.valvovel.img.OCA.abort_reason;

/**
 * Provides a listener's interface to its back end
 * functionality
 */
public interface OCAListenerOperations
{
	/**
	 * Callback carrying the reason a connection ended.
	 */
	void connectionTerminated(abort_reason reason);
	
	void event(EventStruct event);
	
	/**
	 * Releases the listener's CORBA object resource.
	 */
	void free();
}
