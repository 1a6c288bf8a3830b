// Stand-in for the old ORB's pre-standard org.omg.CosNaming.NamingContextStub: a proxy of a naming
// context; in process each call goes to the context its IOR names.
package org.omg.CosNaming;

public class NamingContextStub extends jacorb.Orb.Stub implements NamingContext {
	private NamingContext target() {
		Object o = orb.servant(toString());
		if (o == null) {
			throw new jacorb.Orb.SystemException("OBJECT_NOT_EXIST: naming context " + this);
		}
		return (NamingContext) o;
	}

	public void bind(NameComponent[] n, org.omg.CORBA.Object obj) { target().bind(n, obj); }
	public org.omg.CORBA.Object resolve(NameComponent[] n) { return target().resolve(n); }
	public NamingContext bind_new_context(NameComponent[] n) { return target().bind_new_context(n); }
	public void list(int how_many, BindingListSequenceOutHolder bl, BindingIteratorOutHolder bi) { target().list(how_many, bl, bi); }
}
