/*
 * Holds an int array so it can be passed by reference through the ORB. send writes it with the
 * [Lint; type tag, and receive replaces value with the array read back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;

import java.io.IOException;

public class FieldListSequenceHolder
  implements Holder
{
  public int[] value;
  public FieldListSequenceHolder()
  {
    // Starts as an empty array, not null.
    value = new int[0];
  }
  public FieldListSequenceHolder(int[] s)
  {
    set_value(s);
  }
  public void set_value(int[] s)
  {
    // Stores the given array itself, which may be null.
    value = s;
  }
  public int[] value()
  {
    return value;
  }
  public void send(jacorb.Orb.CDROutputStream _out)
    throws IOException
  {
    _out.send_object_with_type
      (value, "[Lint;");
  }
  public void receive (jacorb.Orb.CDRInputStream _in)
    throws IOException
  {
    value = (int[])_in.receive_array("[Lint;");
  }
}
