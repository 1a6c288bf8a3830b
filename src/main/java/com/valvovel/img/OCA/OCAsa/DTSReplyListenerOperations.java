/*
 * Callback operations: Reply takes a request id and properties, connectionTerminated takes an
 * abort_reason, and free takes no arguments.
 */
package com.valvovel.img.OCA.OCAsa;

import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.property;

public interface DTSReplyListenerOperations
{
	void Reply (int requestID, property[] properties);
	void connectionTerminated (abort_reason reason);
	void free ();
}
