/*
 * Holder passing an fld_cons_mode by reference through the field inherited from SerialHolderBase;
 * the no-argument constructor leaves it unset.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class fld_cons_modeHolder extends SerialHolderBase implements Holder {

  public fld_cons_modeHolder () {
  }

  public fld_cons_modeHolder (OCA.fld_cons_mode initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.fld_cons_mode initialValue) {
    this.value = initialValue;
  }

  public OCA.fld_cons_mode value () {
    return (OCA.fld_cons_mode) this.value;
  }

}
