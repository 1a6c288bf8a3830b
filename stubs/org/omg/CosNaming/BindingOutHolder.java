// Stand-in for the old ORB's pre-standard org.omg.CosNaming.BindingOutHolder.
package org.omg.CosNaming;

public class BindingOutHolder {
	public Binding value;

	public Binding value() { return value; }
}
