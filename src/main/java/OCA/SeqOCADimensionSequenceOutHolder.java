/*
 * Out-parameter holder for an OCADimension array; send writes it under the OCADimension-array tag,
 * and receive reassigns the field from the array read under that tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOCADimensionSequenceOutHolder implements OutHolder {

  public OCADimension value[] = new OCADimension[0];

  public SeqOCADimensionSequenceOutHolder () {
  }
  public SeqOCADimensionSequenceOutHolder (  OCADimension[] value ) {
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
    // The cast fails with ClassCastException if the stream returns any other array type for this
    // tag.
    value = (OCADimension[]) in.receive_array ( "[LOCA.OCADimension;" ) ;
  }
}
