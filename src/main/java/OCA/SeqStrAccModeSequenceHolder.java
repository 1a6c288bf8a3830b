/*
 * Holds a str_acc_mode array that send writes to a CDR stream and receive replaces from one, both
 * keyed by the str_acc_mode array tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Holder;

import java.io.IOException;

public class SeqStrAccModeSequenceHolder implements Holder {

  /**
   * Empty array by default so value() is non-null until assigned otherwise.
   */
  public str_acc_mode value[] = new str_acc_mode[0];

  public SeqStrAccModeSequenceHolder () {
  }
  public SeqStrAccModeSequenceHolder (  str_acc_mode[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( str_acc_mode value[] ) {
    this.value = value ;
  }
  public str_acc_mode[] value () {
    return value ;
  }
  public void send ( CDROutputStream out ) throws IOException {
    out.send_object_with_type ( value , "[LOCA.str_acc_mode;" ) ;
  }
  public void receive ( CDRInputStream in ) throws IOException {
    value = (str_acc_mode[]) in.receive_array ( "[LOCA.str_acc_mode;" ) ;
  }
}
