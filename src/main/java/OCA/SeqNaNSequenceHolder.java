/*
 * Holds an array of NaN objects; send writes it with the NaN-array type tag, and receive reads an
 * array under that tag and replaces the field with it.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqNaNSequenceHolder implements Holder {

  /**
   * Empty array until assigned, so value() is non-null by default.
   */
  public NaN value[] = new NaN[0];

  public SeqNaNSequenceHolder () {
  }
  public SeqNaNSequenceHolder (  NaN[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( NaN value[] ) {
    this.value = value ;
  }
  public NaN[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[LOCA.NaN;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    value = (NaN[]) in.receive_array ( "[LOCA.NaN;" ) ;
  }
}
