/*
 * Holder passing a severity by reference through the field inherited from SerialHolderBase; the
 * no-argument constructor sets no value.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class severityHolder extends SerialHolderBase implements Holder {

  public severityHolder () {
  }

  public severityHolder (OCA.severity initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.severity initialValue) {
    this.value = initialValue;
  }

  public OCA.severity value () {
    return (OCA.severity) this.value;
  }

}
