/*
 * Out-parameter form of fld_cons_modeHolder, marked by OutHolder; the mode sits in the inherited
 * field and starts unset.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class fld_cons_modeOutHolder extends SerialHolderBase implements OutHolder {

  public fld_cons_modeOutHolder () {
  }

  public fld_cons_modeOutHolder (OCA.fld_cons_mode initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.fld_cons_mode initialValue) {
    this.value = initialValue;
  }

  public OCA.fld_cons_mode value () {
    return (OCA.fld_cons_mode) this.value;
  }

}
