/*
 * Out-parameter holder for an OCAStructure array; send and receive move the whole array through a
 * CDR stream, using the same class-named tag in both directions.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqOCAStructureSequenceOutHolder implements OutHolder {

  public OCAStructure value[] = new OCAStructure[0];

  public SeqOCAStructureSequenceOutHolder () {
  }
  public SeqOCAStructureSequenceOutHolder (  OCAStructure[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( OCAStructure value[] ) {
    this.value = value ;
  }
  public OCAStructure[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[LOCA.OCAStructure;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    // Assigns a new array instead of copying into the old one, so prior references to the field do
    // not change.
    value = (OCAStructure[]) in.receive_array ( "[LOCA.OCAStructure;" ) ;
  }
}
