/*
 * Out-parameter holder that keeps an abort_reason in the inherited value field and casts it back
 * in value().
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class abort_reasonOutHolder extends SerialHolderBase implements OutHolder
{

    public abort_reasonOutHolder ()
    {
    }

    public abort_reasonOutHolder (abort_reason value)
    {
        set_value(value);
    }

    public void set_value(abort_reason value)
    {
        this.value = value;
    }

    public abort_reason value()
    {
        // The cast fails with ClassCastException if the inherited field holds another type.
        return (abort_reason) value;
    }
}
