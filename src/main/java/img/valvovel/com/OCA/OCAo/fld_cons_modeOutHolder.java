/*
 * Matches fld_cons_modeHolder but implements OutHolder. One fld_cons_mode sits in the inherited
 * value field, the no-argument constructor stores nothing, and value() casts it back to
 * fld_cons_mode.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class fld_cons_modeOutHolder
    extends    SerialHolderBase
    implements OutHolder
{
    public fld_cons_modeOutHolder(
                            fld_cons_mode fld_cons_mode_
                            )
    {
        set_value(fld_cons_mode_);
    }

    public fld_cons_modeOutHolder()
    {
    }

    public void set_value(
                        fld_cons_mode data_
                        )
    {
        this.value = data_;
    }

    public fld_cons_mode value()
    {
        return (fld_cons_mode)(this.value);
    }

}
