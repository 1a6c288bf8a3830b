/*
 * Out-parameter holder for a NaN array: send writes the array to a CDR stream, and receive
 * reassigns it from the stream, both keyed by the same type tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqNaNSequenceOutHolder implements OutHolder {

  public NaN value[] = new NaN[0];

  public SeqNaNSequenceOutHolder () {
  }
  public SeqNaNSequenceOutHolder (  NaN[] value ) {
    set_value ( value ) ;
  }
  /**
   * Keeps the given reference; the array is not copied.
   */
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
