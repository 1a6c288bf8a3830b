/*
 * Out-parameter counterpart of str_classHolder, marked by OutHolder, keeping a str_class in the
 * inherited field and starting with none.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class str_classOutHolder extends SerialHolderBase implements OutHolder {

  public str_classOutHolder () {
  }

  public str_classOutHolder (OCA.str_class initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.str_class initialValue) {
    this.value = initialValue;
  }

  public OCA.str_class value () {
    return (OCA.str_class) this.value;
  }

}
