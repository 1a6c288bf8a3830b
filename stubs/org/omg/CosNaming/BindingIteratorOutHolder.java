// Stand-in for the old ORB's pre-standard org.omg.CosNaming.BindingIteratorOutHolder.
package org.omg.CosNaming;

public class BindingIteratorOutHolder extends jacorb.Orb.ReferenceOutHolder {
	public BindingIteratorOutHolder() { super("org.omg.CosNaming.BindingIterator"); }

	public void set_ref(BindingIterator i) { super.set_ref(i, type); }
	public BindingIterator get_ref() { return (BindingIterator) ref; }
}
