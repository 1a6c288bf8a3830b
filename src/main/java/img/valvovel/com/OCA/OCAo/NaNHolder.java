/*
 * Holds a NaN in the base class's value field, starting with an empty NaN, and value() casts it
 * back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;

public class NaNHolder
  extends jacorb.Orb.SerialHolderBase
  implements Holder
{
  public NaN type_marker;
  public NaNHolder()
  {
    value = new NaN();
  }
  public NaNHolder(NaN s)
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
