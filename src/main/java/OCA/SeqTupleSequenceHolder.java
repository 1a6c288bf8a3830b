/*
 * Holds an int array; send writes it under the int-array tag and receive replaces it with the int
 * array read under that tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqTupleSequenceHolder implements Holder {

  /**
   * Empty rather than null until set_value or receive runs.
   */
  public int value[] = new int[0];

  public SeqTupleSequenceHolder () {
  }
  public SeqTupleSequenceHolder (  int[] value ) {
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
    value = (int[]) in.receive_array ( "[Lint;" ) ;
  }
}
