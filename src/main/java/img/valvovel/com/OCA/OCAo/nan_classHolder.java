/*
 * Keeps one nan_class in the inherited value field of SerialHolderBase for by-reference passing.
 * The no-argument constructor stores nothing, and value() casts the field back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class nan_classHolder
    extends    SerialHolderBase
    implements Holder
{
    public nan_classHolder(
                            nan_class nan_class_
                            )
    {
        set_value(nan_class_);
    }

    public nan_classHolder()
    {
    }

    public void set_value(
                        nan_class data_
                        )
    {
        this.value = data_;
    }

    public nan_class value()
    {
        return (nan_class)(this.value);
    }

}
