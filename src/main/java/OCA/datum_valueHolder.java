/*
 * Holder that lets a call pass and replace a datum_value union by reference, keeping it in the
 * value field inherited from SerialHolderBase.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datum_valueHolder extends SerialHolderBase implements Holder {
  /** Marks the type of the held value, {@link datum_value} */
  public OCA.datum_value type_marker;

  public datum_valueHolder () {
    // Starts with an empty union whose discriminator stays unset until a setter such as text() or
    // dfp() runs.
    this.value = new OCA.datum_value ();
  }

  public datum_valueHolder (OCA.datum_value initialValue) {
    this.set_value (initialValue);
  }

  public void set_value (OCA.datum_value initialValue) {
    this.value = initialValue;
  }

  public OCA.datum_value value () {
    return (OCA.datum_value) this.value;
  }
  
}
