// Stand-in for the old ORB's pre-standard event service type org.omg.CosEventChannelAdmin.AlreadyConnected (missing
// here): a user exception with no members.
package org.omg.CosEventChannelAdmin;

public final class AlreadyConnected extends jacorb.Orb.UserException implements jacorb.Orb.Except {
	public void send(jacorb.Orb.CDROutputStream out) {}
	public void receive(jacorb.Orb.CDRInputStream in) {}
}
