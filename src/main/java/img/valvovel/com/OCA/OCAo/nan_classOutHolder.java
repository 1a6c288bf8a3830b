/*
 * Matches nan_classHolder but implements OutHolder. One nan_class sits in the inherited value
 * field, the no-argument constructor stores nothing, and value() casts it back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class nan_classOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public nan_classOutHolder(
                            nan_class nan_class_
                            )
    {
        set_value(nan_class_);
    }

    public nan_classOutHolder()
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
