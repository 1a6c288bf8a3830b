/*
 * Holds one datum_value in the inherited value field of SerialHolderBase so a union can be passed
 * and replaced by reference. The no-argument constructor starts with a datum_value whose
 * discriminator is still null.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datum_valueHolder
    extends    SerialHolderBase
    implements Holder
{
    public datum_valueHolder(
                            datum_value datum_value_
                            )
    {
        set_value(datum_value_);
    }

    public datum_valueHolder()
    {
        value = new datum_value();
    }

    public void set_value(
                        datum_value data_
                        )
    {
        this.value = data_;
    }

    public datum_value value()
    {
        return (datum_value)(this.value);
    }

    public datum_value type_marker;
}
