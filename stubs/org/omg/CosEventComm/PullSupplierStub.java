// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventComm.PullSupplierStub (missing here):
// the client proxy of a PullSupplier.
package org.omg.CosEventComm;

import jacorb.Orb.BooleanOutHolder;
import jacorb.Orb.Connection;

public class PullSupplierStub extends jacorb.Orb.Stub implements PullSupplier {
	public String typeId() { return "org.omg.CosEventComm.PullSupplier"; }

	public org.omg.CORBA.Any pull() throws Disconnected {
		return (org.omg.CORBA.Any) orb.invoke(this, "pull", "", "Lorg.omg.CORBA.Any;", null);
	}

	public org.omg.CORBA.Any try_pull(BooleanOutHolder has_event) throws Disconnected {
		Object[] args = { Connection.wrapArg(has_event) };
		return (org.omg.CORBA.Any) orb.invoke(this, "try_pull", "Ljacorb.Orb.BooleanOutHolder;", "Lorg.omg.CORBA.Any;", args);
	}

	public void disconnect_pull_supplier() {
		orb.invoke(this, "disconnect_pull_supplier", "", "V", null);
	}
}
