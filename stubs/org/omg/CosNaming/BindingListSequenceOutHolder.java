// Stand-in for the old ORB's pre-standard org.omg.CosNaming.BindingListSequenceOutHolder.
package org.omg.CosNaming;

public class BindingListSequenceOutHolder {
	public Binding[] value;

	public BindingListSequenceOutHolder() { value = new Binding[0]; }
	public BindingListSequenceOutHolder(Binding[] value) { this.value = value; }
}
