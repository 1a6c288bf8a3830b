/*
 * Out-parameter holder for a WString array; send writes the array with its array type tag, and
 * receive overwrites the field with the array read under that same tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqNamesSequenceOutHolder implements OutHolder {

  public WString value[] = new WString[0];

  public SeqNamesSequenceOutHolder () {
  }
  public SeqNamesSequenceOutHolder (  WString[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( WString value[] ) {
    this.value = value ;
  }
  public WString[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[Ljacorb.Orb.WString;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    // Replaces the whole array rather than filling the old one, so earlier references to it keep
    // the old contents.
    value = (WString[]) in.receive_array ( "[Ljacorb.Orb.WString;" ) ;
  }
}
