/*
 * Out-parameter holder for a nameValuePair; the no-argument form starts with a new pair whose
 * fields are null, not with no pair.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class nameValuePairOutHolder extends SerialHolderBase
	implements OutHolder {
	public nameValuePair type_marker;
	public nameValuePairOutHolder () {
		value = new nameValuePair();
	}
	public nameValuePairOutHolder (nameValuePair initial) {
		set_value(initial);
	}
	public void set_value(nameValuePair initial) {
		value = initial;
	}
	public nameValuePair value() {
		return (nameValuePair) value;
	}
}
