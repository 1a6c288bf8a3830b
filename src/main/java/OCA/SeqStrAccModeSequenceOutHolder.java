/*
 * Out-parameter holder for a str_acc_mode array; send writes the array with its type tag, and
 * receive overwrites the field with the array read back under that same tag.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.OutHolder;

import java.io.IOException;

public class SeqStrAccModeSequenceOutHolder implements OutHolder {

  public str_acc_mode value[] = new str_acc_mode[0];

  public SeqStrAccModeSequenceOutHolder () {
  }
  public SeqStrAccModeSequenceOutHolder (  str_acc_mode[] value ) {
    set_value ( value ) ;
  }
  public void set_value ( str_acc_mode value[] ) {
    // Keeps the caller's reference; changes to that array are visible through value().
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
