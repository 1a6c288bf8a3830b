/*
 * Matches datum_valueHolder but implements OutHolder. One datum_value lives in the inherited value
 * field, value() casts it back, and the no-argument constructor seeds a union with a null
 * discriminator.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datum_valueOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public datum_valueOutHolder(
                            datum_value datum_value_
                            )
    {
        set_value(datum_value_);
    }

    public datum_valueOutHolder()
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
