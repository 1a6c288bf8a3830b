/*
 * Declares the push supplier proxy, which adds the connecting of a consumer to the inherited
 * PushSupplier operations.
 */
package org.omg.CosEventChannelAdmin;

public  interface ProxyPushSupplier
	extends org.omg.CORBA.CORBject,
		org.omg.CosEventComm.PushSupplier
{
    void connect_push_consumer(org.omg.CosEventComm.PushConsumer consumer) throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError;
}
