/*
 * Keeps one str_acc_mode in the inherited value field of SerialHolderBase for by-reference
 * passing. The no-argument constructor stores nothing, and value() casts the field back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class str_acc_modeHolder
    extends    SerialHolderBase
    implements Holder
{
    public str_acc_modeHolder(
                            str_acc_mode str_acc_mode_
                            )
    {
        set_value(str_acc_mode_);
    }

    public str_acc_modeHolder()
    {
    }

    public void set_value(
                        str_acc_mode data_
                        )
    {
        this.value = data_;
    }

    public str_acc_mode value()
    {
        return (str_acc_mode)(this.value);
    }

}
