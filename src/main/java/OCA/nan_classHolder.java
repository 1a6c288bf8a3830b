/*
 * Holder passing a nan_class by reference through the inherited SerialHolderBase field; the
 * no-argument constructor sets nothing.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class nan_classHolder extends SerialHolderBase implements Holder {

  public nan_classHolder () {
  }

  public nan_classHolder (OCA.nan_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.nan_class initialValue) {
    this.value = initialValue;
  }

  public OCA.nan_class value () {
    return (OCA.nan_class) this.value;
  }

}
