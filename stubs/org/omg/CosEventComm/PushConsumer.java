// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventComm.PushConsumer (missing here).
package org.omg.CosEventComm;

public interface PushConsumer extends org.omg.CORBA.CORBject {
	void push(org.omg.CORBA.Any data) throws Disconnected;
	void disconnect_push_consumer();
}
