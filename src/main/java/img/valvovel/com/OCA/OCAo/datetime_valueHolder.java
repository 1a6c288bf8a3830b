/*
 * Wraps one datetime_value in the inherited value field of SerialHolderBase so callers can swap it
 * by reference. value() casts the field back, and the no-argument constructor starts with an
 * all-zero datetime_value.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datetime_valueHolder
    extends    SerialHolderBase
    implements Holder
{
    public datetime_valueHolder(
                            datetime_value datetime_
                            )
    {
        set_value(datetime_);
    }

    public datetime_valueHolder()
    {
        value = new datetime_value();
    }

    public void set_value(
                        datetime_value data_
                        )
    {
        this.value = data_;
    }

    public datetime_value value()
    {
        return (datetime_value)(this.value);
    }

    public datetime_value type_marker;
}
