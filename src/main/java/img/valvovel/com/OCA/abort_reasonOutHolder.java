/*
 * Out-parameter holder for an abort_reason, kept in the base's value field and cast back by
 * value(); the no-argument form leaves the base default.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class abort_reasonOutHolder extends SerialHolderBase
	implements OutHolder {
	public abort_reasonOutHolder () {
	}
	public abort_reasonOutHolder (abort_reason initial) {
		set_value(initial);
	}
	public void set_value(abort_reason initial) {
		value = initial;
	}
	public abort_reason value() {
		return (abort_reason) value;
	}
}
