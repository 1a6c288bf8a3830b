/*
 * Holds an OCAStructure array; send writes it to a CDR stream under the OCAStructure-array tag,
 * and receive replaces it with the array read under that tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqOCAStructureSequenceHolder implements Holder {

  public OCAStructure value[] = new OCAStructure[0];

  public SeqOCAStructureSequenceHolder () {
  }
  public SeqOCAStructureSequenceHolder (  OCAStructure[] value ) {
    set_value ( value ) ;
  }
  /**
   * Stores the reference as given; passing null makes value() return null.
   */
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
    value = (OCAStructure[]) in.receive_array ( "[LOCA.OCAStructure;" ) ;
  }
}
