/*
 * Remote interface for a pull supplier proxy: PullSupplier's operations plus connecting one
 * PullConsumer, which can fail with AlreadyConnected.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.CORBject;
import org.omg.CosEventComm.PullConsumer;
import org.omg.CosEventComm.PullSupplier;

public interface    ProxyPullSupplier  extends 	CORBject
				, 	PullSupplier	
{

	// Operation connect_pull_consumer
	public void connect_pull_consumer(PullConsumer pull_consumer)  throws org.omg.CosEventChannelAdmin.AlreadyConnected;

}
