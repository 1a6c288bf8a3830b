// Stand-in for the old ORB's pre-standard org.omg.CosNaming.BindingIterator (standard CORBA's has other
// signatures; nothing else in the program uses CosNaming, so this one is built in its place).
package org.omg.CosNaming;

public interface BindingIterator extends org.omg.CORBA.CORBject {
	boolean next_one(BindingOutHolder b);
}
