/*
 * Matches str_acc_modeHolder but implements OutHolder. One str_acc_mode sits in the inherited
 * value field, the no-argument constructor stores nothing, and value() casts it back to
 * str_acc_mode.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class str_acc_modeOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public str_acc_modeOutHolder(
                            str_acc_mode str_acc_mode_
                            )
    {
        set_value(str_acc_mode_);
    }

    public str_acc_modeOutHolder()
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
