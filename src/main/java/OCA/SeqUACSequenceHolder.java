/*
 * Holds a WString array; send writes it with the WString-array type tag, and receive replaces the
 * field with the array read from the stream under that tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;
import jacorb.Orb.WString;

import java.io.IOException;

public class SeqUACSequenceHolder implements Holder {

  /**
   * Starts as an empty array so value() returns non-null before any set_value or receive.
   */
  public WString value[] = new WString[0];

  public SeqUACSequenceHolder () {
  }
  public SeqUACSequenceHolder (  WString[] value ) {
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
    value = (WString[]) in.receive_array ( "[Ljacorb.Orb.WString;" ) ;
  }
}
