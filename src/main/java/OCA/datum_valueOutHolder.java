/*
 * Out-parameter holder for a datum_value union, storing it in the inherited value field like
 * datum_valueHolder but marked by the OutHolder interface.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datum_valueOutHolder extends SerialHolderBase implements OutHolder {
  /** Marks the type of the held value, {@link datum_value} */
  public OCA.datum_value type_marker;

  public datum_valueOutHolder () {
    // Fills in an empty union so value() is non-null before the callee picks a branch.
    this.value = new OCA.datum_value ();
  }

  public datum_valueOutHolder (OCA.datum_value initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.datum_value initialValue) {
    this.value = initialValue;
  }

  public OCA.datum_value value () {
    return (OCA.datum_value) this.value;
  }
  
}
