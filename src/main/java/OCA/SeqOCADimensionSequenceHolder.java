/*
 * Holds an OCADimension array that send writes to a CDR stream and receive replaces from one; the
 * tag string names the element class and is the same in both methods.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOCADimensionSequenceHolder implements Holder {

  /**
   * Empty rather than null until set_value or receive assigns a new array.
   */
  public OCADimension value[] = new OCADimension[0];

  public SeqOCADimensionSequenceHolder () {
  }
  public SeqOCADimensionSequenceHolder (  OCADimension[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( OCADimension value[] ) {
    this.value = value ;
  }
  public OCADimension[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[LOCA.OCADimension;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    value = (OCADimension[]) in.receive_array ( "[LOCA.OCADimension;" ) ;
  }
}
