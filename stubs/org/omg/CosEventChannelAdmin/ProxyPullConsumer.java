// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventChannelAdmin.ProxyPullConsumer (missing
// here): the proxy a pull supplier connects to.
package org.omg.CosEventChannelAdmin;

public interface ProxyPullConsumer extends org.omg.CORBA.CORBject, org.omg.CosEventComm.PullConsumer {
	void connect_pull_supplier(org.omg.CosEventComm.PullSupplier supplier) throws AlreadyConnected, TypeError;
}
