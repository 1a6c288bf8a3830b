/*
 * Output holder that keeps a NaN in the base class's value field, starting empty, and casts it
 * back on read.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;

public class NaNOutHolder
  extends jacorb.Orb.SerialHolderBase
  implements OutHolder
{
  public NaN type_marker;
  public NaNOutHolder()
  {
    value = new NaN();
  }
  public NaNOutHolder(NaN s)
  {
    set_value(s);
  }
  public void set_value(NaN s)
  {
    value = s;
  }
  public NaN value()
  {
    return (NaN)value;
  }
}
