/*
 * Matches datum_classHolder but implements OutHolder. One datum_class sits in the inherited value
 * field, the no-argument constructor stores nothing, and value() casts the field back to
 * datum_class.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datum_classOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public datum_classOutHolder(
                            datum_class datum_class_
                            )
    {
        set_value(datum_class_);
    }

    public datum_classOutHolder()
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
