/*
 * Holds an int array that send writes to a CDR stream and receive replaces with the array read
 * back; both directions use the same int-array type tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqFieldListSequenceHolder implements Holder {

  public int value[] = new int[0];

  public SeqFieldListSequenceHolder () {
  }
  public SeqFieldListSequenceHolder (  int[] value ) {
    set_value ( value ) ;
  }
  /**
   * Stores the caller's array reference itself, so later changes to that array show through
   * value().
   */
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
    value = (int[]) in.receive_array ( "[Lint;" ) ;
  }
}
