/*
 * Holder passing a str_acc_mode by reference through the field inherited from SerialHolderBase;
 * the no-argument constructor leaves it unset.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class str_acc_modeHolder extends SerialHolderBase implements Holder {

  public str_acc_modeHolder () {
  }

  public str_acc_modeHolder (OCA.str_acc_mode initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.str_acc_mode initialValue) {
    this.value = initialValue;
  }

  public OCA.str_acc_mode value () {
    return (OCA.str_acc_mode) this.value;
  }
  
}
