/*
 * Holds a float array for an out-parameter, writing it to a CDR stream in send and replacing it in
 * receive with the array read back under the same float-array type tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqCellSValueSequenceOutHolder implements OutHolder {

  /**
   * Starts as an empty array rather than null, until set_value or receive assigns another.
   */
  public float value[] = new float[0];

  public SeqCellSValueSequenceOutHolder () {
  }
  public SeqCellSValueSequenceOutHolder (  float[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( float value[] ) {
    this.value = value ;
  }
  public float[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[Lfloat;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    value = (float[]) in.receive_array ( "[Lfloat;" ) ;
  }
}
