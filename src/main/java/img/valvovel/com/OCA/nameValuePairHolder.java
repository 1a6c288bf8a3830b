/*
 * Holder for a nameValuePair; the no-argument form starts with a new pair whose fields are null,
 * so value() does not return null.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class nameValuePairHolder extends SerialHolderBase implements Holder {
	public nameValuePair type_marker;
	public nameValuePairHolder () {
		value = new nameValuePair();
	}
	public nameValuePairHolder (nameValuePair initial) {
		set_value(initial);
	}
	public void set_value(nameValuePair initial) {
		value = initial;
	}
	public nameValuePair value() {
		return (nameValuePair) value;
	}
}
