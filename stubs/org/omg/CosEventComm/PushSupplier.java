// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventComm.PushSupplier (missing here).
package org.omg.CosEventComm;

public interface PushSupplier extends org.omg.CORBA.CORBject {
	void disconnect_push_supplier();
}
