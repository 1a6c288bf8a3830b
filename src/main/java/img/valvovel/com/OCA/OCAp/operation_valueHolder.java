/*
 * Holder for one operation_value, stored in the value field inherited from SerialHolderBase and
 * returned by value().
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

/**
 * Holder class for : operation_value
 **/

    public class operation_valueHolder extends SerialHolderBase
            implements Holder
    {
        public operation_value type_marker;

        public operation_valueHolder ()
        {
            // Default struct has a null name and null operands.
            value = new operation_value ();
        }

        public operation_valueHolder (operation_value s)
        {
            set_value(s);
        }

        public void set_value(operation_value s)
        {
            value = s;
        }

        public operation_value value ()
        {
            // The cast returns what set_value or a constructor stored.
            return (operation_value) value;
        }
    }
