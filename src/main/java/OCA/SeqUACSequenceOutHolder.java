/*
 * Out-parameter holder for a WString array that send writes to a CDR stream and receive reassigns
 * from one, both directions keyed by the same tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqUACSequenceOutHolder implements OutHolder {

  public WString value[] = new WString[0];

  public SeqUACSequenceOutHolder () {
  }
  public SeqUACSequenceOutHolder (  WString[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( WString value[] ) {
    // Stores the reference without copying, so passing null makes value() and send see null.
    this.value = value ;
  }
  public WString[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[Ljacorb.Orb.WString;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    value = (WString[]) in.receive_array ( "[Ljacorb.Orb.WString;" ) ;
  }
}
