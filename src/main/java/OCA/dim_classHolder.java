/*
 * Holder that passes a dim_class by reference through the field inherited from SerialHolderBase;
 * the no-argument constructor sets no value.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class dim_classHolder extends SerialHolderBase implements Holder {

  public dim_classHolder () {
  }

  public dim_classHolder (OCA.dim_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.dim_class initialValue) {
    this.value = initialValue;
  }

  public OCA.dim_class value () {
    return (OCA.dim_class) this.value;
  }

}
