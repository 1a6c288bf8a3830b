/*
 * Holds a NaN struct; the empty constructor stores a fresh NaN, and value() casts the stored value
 * back to NaN.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class NaNHolder extends SerialHolderBase implements Holder {

	public NaN type_marker;
	public NaNHolder() {
		value = new NaN();
	}

	public NaNHolder(NaN arg) {
		set_value(arg);
	}

	public void set_value(NaN arg) {
		value = arg;
	}

	public NaN value() {
		return (NaN) value;
	}

}
