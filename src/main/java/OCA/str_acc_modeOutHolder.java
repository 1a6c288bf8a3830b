/*
 * Out-parameter form of str_acc_modeHolder, marked by OutHolder; the mode sits in the inherited
 * field and starts unset.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class str_acc_modeOutHolder extends SerialHolderBase implements OutHolder {

  public str_acc_modeOutHolder () {
  }

  public str_acc_modeOutHolder (OCA.str_acc_mode initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.str_acc_mode initialValue) {
    this.value = initialValue;
  }

  public OCA.str_acc_mode value () {
    return (OCA.str_acc_mode) this.value;
  }

}
