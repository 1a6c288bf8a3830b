/*
 * Enumeration of six dimension kinds, codes 0 through 5, each kept as a shared singleton that
 * carries its integer code. from_int maps a code back to its constant, send writes the code, and
 * receiveEnum reads a code and returns the matching constant, while receive overwrites the code of
 * the instance it is called on.
 */
package OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;

import java.io.IOException;

public final class dim_class
    implements jacorb.Orb.Enum
{
    /**
     * -1 matches no constant, so an instance made by the public constructor sends -1 and from_int
     * would give null for it.
     */
    private int value = -1;
    public static final int _dc_none = 0;
    public static final dim_class dc_none = new dim_class(_dc_none);
    public static final int _dc_normal = 1;
    public static final dim_class dc_normal = new dim_class(_dc_normal);
    public static final int _dc_items = 2;
    public static final dim_class dc_items = new dim_class(_dc_items);
    public static final int _dc_location = 3;
    public static final dim_class dc_location = new dim_class(_dc_location);
    public static final int _dc_currency = 4;
    public static final dim_class dc_currency = new dim_class(_dc_currency);
    public static final int _dc_time = 5;
    public static final dim_class dc_time = new dim_class(_dc_time);


  public int value ()
  {
    return value;
  }

  public static dim_class from_int (int i)
  {
    // Returns the shared constants, so results can be compared with ==; a code outside 0 to 5,
    // such as 6, gives null.
    switch (i)
    {
      case _dc_none:
         return dc_none;
      case _dc_normal:
         return dc_normal;
      case _dc_items:
         return dc_items;
      case _dc_location:
         return dc_location;
      case _dc_currency:
         return dc_currency;
      case _dc_time:
         return dc_time;
      default:
        return null;
        }
  }

  private dim_class (int _value)
  {
        value = _value;
    }

    public dim_class()
    {
    }

    public void send( CDROutputStream out )
        throws IOException
    {
        out.send_object( value );
    }

    public jacorb.Orb.Enum receiveEnum
        ( CDRInputStream input )
        throws IOException
    {
        return from_int( input.readInt() );
    }

    public void receive( CDRInputStream input )
        throws IOException
    {
        value = input.readInt();
    }
}
