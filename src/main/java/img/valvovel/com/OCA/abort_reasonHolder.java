/*
 * Holds an abort_reason in the base holder's value field; value() casts the field back, and the
 * no-argument form leaves the field at the base's default.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class abort_reasonHolder extends SerialHolderBase implements Holder {
	public abort_reasonHolder () {
	}
	public abort_reasonHolder (abort_reason initial) {
		set_value(initial);
	}
	public void set_value(abort_reason initial) {
		value = initial;
	}
	public abort_reason value() {
		return (abort_reason) value;
	}
}
