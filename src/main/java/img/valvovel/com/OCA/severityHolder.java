/*
 * Holds a severity in the base holder's value field; value() casts the field back.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class severityHolder extends SerialHolderBase implements Holder {
	public severityHolder () {
	}
	public severityHolder (severity initial) {
		set_value(initial);
	}
	public void set_value(severity initial) {
		value = initial;
	}
	public severity value() {
		return (severity) value;
	}
}
