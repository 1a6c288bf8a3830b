/*
 * Keeps one dim_class in the inherited value field of SerialHolderBase for by-reference passing.
 * The no-argument constructor stores nothing, and value() casts the field back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class dim_classHolder
    extends    SerialHolderBase
    implements Holder
{
    public dim_classHolder(
                            dim_class dim_class_
                            )
    {
        set_value(dim_class_);
    }

    public dim_classHolder()
    {
    }

    public void set_value(
                        dim_class data_
                        )
    {
        this.value = data_;
    }

    public dim_class value()
    {
        return (dim_class)(this.value);
    }

}
