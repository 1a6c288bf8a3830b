/*
 * Out-parameter holder for a severity, kept in the base's value field and cast back by value().
 */
package img.valvovel.com.OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class severityOutHolder extends SerialHolderBase
	implements OutHolder {
	public severityOutHolder () {
	}
	public severityOutHolder (severity initial) {
		set_value(initial);
	}
	public void set_value(severity initial) {
		value = initial;
	}
	public severity value() {
		return (severity) value;
	}
}
