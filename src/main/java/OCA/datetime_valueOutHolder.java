/*
 * Out-parameter holder for a datetime_value kept in the inherited value field. Built with no
 * argument, it starts with an all-zero datetime_value.
 */
package OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

public class datetime_valueOutHolder extends SerialHolderBase implements OutHolder
{
    public datetime_value type_marker = null;

    public datetime_valueOutHolder ()
    {
        super();

        value = new datetime_value();
    }

    public datetime_valueOutHolder (datetime_value value)
    {
        set_value(value);
    }

    public void set_value(datetime_value value)
    {
        this.value = value;
    }

    public datetime_value value()
    {
        // Casts the inherited field; ClassCastException if it holds some other type.
        return (datetime_value) value;
    }
}
