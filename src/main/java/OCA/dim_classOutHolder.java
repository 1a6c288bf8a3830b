/*
 * Out-parameter counterpart of dim_classHolder, marked by OutHolder, storing a dim_class in the
 * inherited field and starting with none set.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class dim_classOutHolder extends SerialHolderBase implements OutHolder {

  public dim_classOutHolder () {
  }

  public dim_classOutHolder (OCA.dim_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.dim_class initialValue) {
    this.value = initialValue;
  }

  public OCA.dim_class value () {
    return (OCA.dim_class) this.value;
  }

}
