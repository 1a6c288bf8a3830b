/*
 * Holder for one tuple_value, kept in the value field inherited from SerialHolderBase and read
 * back through value().
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

/**
 * Holder class for : tuple_value
 **/

    public class tuple_valueHolder extends SerialHolderBase
            implements Holder
    {
        public tuple_value type_marker;

        public tuple_valueHolder ()
        {
            // Default struct has null entity and null selections.
            value = new tuple_value ();
        }

        public tuple_valueHolder (tuple_value s)
        {
            set_value(s);
        }

        public void set_value(tuple_value s)
        {
            value = s;
        }

        public tuple_value value ()
        {
            // The cast returns the object stored by set_value or a constructor.
            return (tuple_value) value;
        }
    }
