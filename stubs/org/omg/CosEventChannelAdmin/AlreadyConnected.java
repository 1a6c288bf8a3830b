// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventChannelAdmin.AlreadyConnected (missing
// here): a user exception with no members.
package org.omg.CosEventChannelAdmin;

public final class AlreadyConnected extends syrimex.Orb.UserException implements syrimex.Orb.Except {
	public void send(syrimex.Orb.CDROutputStream out) {}
	public void receive(syrimex.Orb.CDRInputStream in) {}
}
