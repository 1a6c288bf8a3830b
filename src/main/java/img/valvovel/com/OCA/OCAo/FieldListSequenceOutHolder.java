/*
 * Output holder for an int array. send tags it as [Lint;, and receive swaps in the array read from
 * the stream.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;

import java.io.IOException;

public class FieldListSequenceOutHolder
  implements OutHolder
{
  public int[] value;
  public FieldListSequenceOutHolder()
  {
    // Starts as an empty array so value is never null before a set.
    value = new int[0];
  }
  public FieldListSequenceOutHolder(int[] s)
  {
    set_value(s);
  }
  public void set_value(int[] s)
  {
    // Keeps the caller's array reference as given.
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
