/*
 * Holder passing a str_class by reference through the inherited SerialHolderBase field; the
 * no-argument constructor sets nothing.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class str_classHolder extends SerialHolderBase implements Holder {

  public str_classHolder () {
  }

  public str_classHolder (OCA.str_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.str_class initialValue) {
    this.value = initialValue;
  }

  public OCA.str_class value () {
    return (OCA.str_class) this.value;
  }

}
