/*
 * Out-parameter holder for an int array: send writes it under the int-array type tag, and receive
 * swaps in the array read under that same tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqFieldListSequenceOutHolder implements OutHolder {

  public int value[] = new int[0];

  public SeqFieldListSequenceOutHolder () {
  }
  public SeqFieldListSequenceOutHolder (  int[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( int value[] ) {
    this.value = value ;
  }
  public int[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[Lint;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    // The cast throws ClassCastException if the stream hands back anything other than an int
    // array.
    value = (int[]) in.receive_array ( "[Lint;" ) ;
  }
}
