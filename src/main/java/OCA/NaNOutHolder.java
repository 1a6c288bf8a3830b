/*
 * Holds a NaN struct through the OutHolder interface; the empty constructor stores a fresh NaN,
 * and value() casts it back.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class NaNOutHolder extends SerialHolderBase implements OutHolder {

	public NaN type_marker;
	public NaNOutHolder() {
		value = new NaN();
	}

	public NaNOutHolder(NaN arg) {
		set_value(arg);
	}

	public void set_value(NaN arg) {
		value = arg;
	}

	public NaN value() {
		return (NaN) value;
	}

}
