package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.NetException;
import jacorb.Orb.Union;
import jacorb.Orb.WString;

import java.io.IOException;

import org.omg.CORBA.BAD_OPERATION;

/**
 * Tagged union: only the field matching the discriminator holds meaning, and each setter both
 * stores its value and moves the discriminator to its label.
 */
public final class datum_value implements Union {
  /**
   * Discriminator of the datum union type.
   */
  public OCA.datum_class discriminator;
  /**
   * Never assigned here, so the union has no default branch; a discriminator outside the five
   * labels selects no field.
   */
  public static OCA.datum_class _default = null;

  public OCA.datetime_value _datetime;
  public static OCA.datum_class _datetime_label_value = OCA.datum_class.dac_datetime; /* discriminator value */

  /**
   * Returns the discriminator of this union type.
   */
  public OCA.datum_class discriminator () {
    return discriminator;
  }

  /**
   * The date-time field, included if [{@link #discriminator} ==
   * dac_datetime] .
   */
  public OCA.datetime_value datetime () {
    // Compared by int value, not by reference, so a discriminator read from the wire as a separate
    // instance still matches the static label.
    if (discriminator.value () != _datetime_label_value.value ())
      throw new BAD_OPERATION ();
    return this._datetime;
  }

  /**
   * Sets the date-time field of this union type.
   */
  public void datetime (OCA.datetime_value newval) {
    // Setting the discriminator first means the old branch's field is left behind but is no longer
    // readable through its getter.
    discriminator = _datetime_label_value;
    this._datetime = newval;
  }

  public WString _text;
  public static OCA.datum_class _text_label_value = OCA.datum_class.dac_text; /* discriminator value */

  /**
   * The text field, included if [{@link #discriminator} ==
   * dac_text] .
   */
  public WString text () {
    if (discriminator.value () != _text_label_value.value ())
      throw new BAD_OPERATION ();
    return this._text;
  }

  /**
   * Sets the text field of this union type.
   */
  public void text (WString newval) {
    discriminator = _text_label_value;
    this._text = newval;
  }

  public double _dfp;
  public static OCA.datum_class _dfp_label_value = OCA.datum_class.dac_dfp; /* discriminator value */

  /**
   * The double float field , included if [{@link #discriminator} ==
   * dac_dfp] .
   */
  public double dfp () {
    if (discriminator.value () != _dfp_label_value.value ())
      throw new BAD_OPERATION ();
    return this._dfp;
  }

  /**
   * Sets the dfp field of this union type.
   */
  public void dfp (double newval) {
    discriminator = _dfp_label_value;
    this._dfp = newval;
  }

  public float _sfp;
  public static OCA.datum_class _sfp_label_value = OCA.datum_class.dac_sfp; /* discriminator value */

  /**
   * The single float field, included if [{@link #discriminator} ==
   * dac_sfp] .
   */
  public float sfp () {
    if (discriminator.value () != _sfp_label_value.value ())
      throw new BAD_OPERATION ();
    return this._sfp;
  }

  /**
   * Sets the sfp field of this union type.
   */
  public void sfp (float newval) {
    discriminator = _sfp_label_value;
    this._sfp = newval;
  }

  public nan_class _nan;
  public static OCA.datum_class _nan_label_value = OCA.datum_class.dac_nan; /* discriminator value */

  /**
   * The not-a-number field, included if [{@link #discriminator} ==
   * dac_nan] .
   */
  public nan_class nan () {
    if (discriminator.value () != _nan_label_value.value ())
      throw new BAD_OPERATION ();
    return this._nan;
  }

  /**
   * Sets the nan field of this union type.
   */
  public void nan (nan_class newval) {
    discriminator = _nan_label_value;
    this._nan = newval;
  }

  /**
   * Writes the discriminator followed by only the selected field; receive must read in this same
   * order and with the same numbering.
   */
  public void send (CDROutputStream output) throws IOException {
    output.send_object (discriminator);

    // The case numbers stand for the datum_class values of the labels above, which are not shown
    // here; a change to that enum's numbering breaks this switch and the one in receive. An
    // unmatched value writes the discriminator alone.
    switch (discriminator.value ()) {
    case 1:
      output.send_object (_nan);
      break;
    case 2:
      output.send_object (_sfp);
      break;
    case 3:
      output.send_object (_dfp);
      break;
    case 4:
      output.send_object (_text);
      break;
    case 5:
      // Unlike the other branches, this one sends the value together with a type descriptor.
      output.send_object_with_type (_datetime, "LOCA.datetime_value;");
      break;
    }
  }

  public void receive (CDRInputStream input) throws IOException {
    // A null or unknown discriminator from the stream makes value() throw here, since nothing
    // checks it first.
    discriminator = (OCA.datum_class) input.receive_object ("LOCA.datum_class;");

    switch (discriminator.value ()) {
    case 1:
      _nan = (OCA.nan_class) input.receive_object ("LOCA.nan_class;");
      break;
    case 2:
      _sfp = input.read_object (_sfp);
      break;
    case 3:
      _dfp = input.read_object (_dfp);
      break;
    case 4:
      _text = (WString) input.receive_object ("Ljacorb.Orb.WString;");
      break;
    case 5:
      // datetime_value is created by reflection and then fills itself from the stream, instead of
      // being returned by receive_object.
      try {
	this._datetime = (OCA.datetime_value) Class.forName ("OCA.datetime_value").newInstance ();
      }
      catch (java.lang.Exception ex) {
	// Any reflection failure, such as a missing class or no public no-arg constructor, is reported
	// as NetException and the cause is dropped.
	throw new NetException ();
      }
      _datetime.receive (input);
      break;
    }
  }

} // class datum_value
