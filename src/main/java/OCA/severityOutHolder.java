/*
 * Out-parameter counterpart of severityHolder, marked by OutHolder, storing a severity in the
 * inherited field and starting with none set.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class severityOutHolder extends SerialHolderBase implements OutHolder {

  public severityOutHolder () {
  }

  public severityOutHolder (OCA.severity initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.severity initialValue) {
    this.value = initialValue;
  }

  public OCA.severity value () {
    return (OCA.severity) this.value;
  }

}
