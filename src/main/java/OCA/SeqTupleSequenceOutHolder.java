/*
 * Out-parameter holder for an int array, written to a CDR stream in send and replaced from the
 * stream in receive using the same int-array tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqTupleSequenceOutHolder implements OutHolder {

  public int value[] = new int[0];

  public SeqTupleSequenceOutHolder () {
  }
  public SeqTupleSequenceOutHolder (  int[] value ) {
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
    // A non-int array returned for this tag fails the cast with ClassCastException.
    value = (int[]) in.receive_array ( "[Lint;" ) ;
  }
}
