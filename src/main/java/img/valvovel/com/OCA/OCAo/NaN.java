/*
 * Struct of a nan_class, a wide-string name and a double pattern. send and receive move the fields
 * over CDR in the order type, name, pattern, which must match on both ends.
 */
package img.valvovel.com.OCA.OCAo;

public final class NaN
  implements jacorb.Orb.Struct
{
  public nan_class type;
  public jacorb.Orb.WString name;
  public double pattern;

  public NaN (nan_class _type, jacorb.Orb.WString _name, double _pattern)
  {
    type = _type;
    name = _name;
    pattern = _pattern;
  }
  /**
   * Leaves the fields null and zero for receive to fill.
   */
  public NaN ()
  {
  }
  public void send (jacorb.Orb.CDROutputStream _out)
       throws java.io.IOException
  {
    _out.send_object (type);
    _out.send_object (name);
    _out.send_object (pattern);
  }
  public void receive (jacorb.Orb.CDRInputStream _in)
       throws java.io.IOException
  {
    type = (nan_class)_in.receive_object ("Limg.valvovel.com.OCA.OCAo.nan_class;");
    name = (jacorb.Orb.WString)_in.receive_object ("Ljacorb.Orb.WString;");
    // Passing this.pattern makes Java pick the double overload of read_object.
    pattern = _in.read_object (this.pattern);
  }
}
