/*
 * Remote interface for a push consumer proxy: PushConsumer's operations plus connecting one
 * PushSupplier, which can fail with AlreadyConnected.
 */
package org.omg.CosEventChannelAdmin;

import org.omg.CORBA.CORBject;
import org.omg.CosEventComm.PushConsumer;
import org.omg.CosEventComm.PushSupplier;

public interface    ProxyPushConsumer  extends 	CORBject
				, 	PushConsumer	
{

	// Operation connect_push_supplier
	public void connect_push_supplier(PushSupplier push_supplier)  throws org.omg.CosEventChannelAdmin.AlreadyConnected;

}
