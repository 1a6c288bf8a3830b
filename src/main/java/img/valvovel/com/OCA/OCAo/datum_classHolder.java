/*
 * Keeps one datum_class in the inherited value field of SerialHolderBase for by-reference passing.
 * The no-argument constructor stores nothing, and value() casts whatever the field holds back to
 * datum_class.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class datum_classHolder
    extends    SerialHolderBase
    implements Holder
{
    public datum_classHolder(
                            datum_class datum_class_
                            )
    {
        set_value(datum_class_);
    }

    public datum_classHolder()
    {
    }

    public void set_value(
                        datum_class data_
                        )
    {
        this.value = data_;
    }

    public datum_class value()
    {
        return (datum_class)(this.value);
    }

}
