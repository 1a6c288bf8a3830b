/*
 * Out-parameter counterpart of nan_classHolder, marked by OutHolder, keeping a nan_class in the
 * inherited field and starting with none.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class nan_classOutHolder extends SerialHolderBase implements OutHolder {

  public nan_classOutHolder () {
  }

  public nan_classOutHolder (OCA.nan_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.nan_class initialValue) {
    this.value = initialValue;
  }

  public OCA.nan_class value () {
    return (OCA.nan_class) this.value;
  }

}
