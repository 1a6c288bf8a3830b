/*
 * Matches dim_classHolder but implements OutHolder. One dim_class sits in the inherited value
 * field, the no-argument constructor stores nothing, and value() casts it back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class dim_classOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public dim_classOutHolder(
                            dim_class dim_class_
                            )
    {
        set_value(dim_class_);
    }

    public dim_classOutHolder()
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
