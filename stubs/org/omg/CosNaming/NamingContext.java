// Stand-in for the old ORB's pre-standard org.omg.CosNaming.NamingContext (standard CORBA's has other
// signatures; nothing else in the program uses CosNaming, so this one is built in its place).
package org.omg.CosNaming;

public interface NamingContext extends org.omg.CORBA.CORBject {
	void bind(NameComponent[] n, org.omg.CORBA.Object obj);
	org.omg.CORBA.Object resolve(NameComponent[] n);
	NamingContext bind_new_context(NameComponent[] n);
	void list(int how_many, BindingListSequenceOutHolder bl, BindingIteratorOutHolder bi);
}
