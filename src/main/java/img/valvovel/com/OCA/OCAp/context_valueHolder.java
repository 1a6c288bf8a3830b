/*
 * Keeps a context_value in the value field inherited from SerialHolderBase; the no-argument
 * constructor stores a new empty struct, and value() casts the field back.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

public class context_valueHolder
    extends SerialHolderBase
    implements Holder
{

    public context_value type_marker;

    public context_valueHolder()
    {
        value = new context_value();
    }

    public context_valueHolder(context_value s)
    {
        set_value(s);
    }

    public void set_value(context_value s)
    {
        value = s;
    }

    public context_value value()
    {
        return (context_value)value;
    }
}
