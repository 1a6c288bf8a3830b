/*
 * Matches datetime_valueHolder but implements OutHolder. One datetime_value lives in the inherited
 * value field, value() casts it back, and the no-argument constructor starts with an all-zero
 * instance.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datetime_valueOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public datetime_valueOutHolder(
                            datetime_value datetime_
                            )
    {
        set_value(datetime_);
    }

    public datetime_valueOutHolder()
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
