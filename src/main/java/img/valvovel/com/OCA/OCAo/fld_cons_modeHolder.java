/*
 * Keeps one fld_cons_mode in the inherited value field of SerialHolderBase for by-reference
 * passing. The no-argument constructor stores nothing, and value() casts the field back.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class fld_cons_modeHolder
    extends    SerialHolderBase
    implements Holder
{
    public fld_cons_modeHolder(
                            fld_cons_mode fld_cons_mode_
                            )
    {
        set_value(fld_cons_mode_);
    }

    public fld_cons_modeHolder()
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
