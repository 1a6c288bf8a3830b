/*
 * Remote interface for pulling events as Any values. pull and try_pull may throw Disconnected, and
 * try_pull also takes a BooleanOutHolder.
 */
package org.omg.CosEventComm;

import jacorb.Orb.BooleanOutHolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.CORBject;

public interface PullSupplier extends CORBject {

	Any pull()
		throws Disconnected
	;

	Any try_pull(BooleanOutHolder has_event)
		throws Disconnected
	;

	void disconnect_pull_supplier()
	;

}
