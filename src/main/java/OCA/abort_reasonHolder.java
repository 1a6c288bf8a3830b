/*
 * Wraps an abort_reason in SerialHolderBase's inherited value field; set_value stores it and
 * value() casts it back.
 */
package OCA;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class abort_reasonHolder extends SerialHolderBase implements Holder
{

    /**
     * Leaves the inherited value field as the base class sets it.
     */
    public abort_reasonHolder ()
    {
    }

    public abort_reasonHolder (abort_reason value)
    {
        set_value(value);
    }

    public void set_value(abort_reason value)
    {
        this.value = value;
    }

    public abort_reason value()
    {
        return (abort_reason) value;
    }
}
