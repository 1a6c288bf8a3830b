/*
 * Out-holder for one operation_value, held in the value field inherited from SerialHolderBase.
 * Callers replace it with set_value and read it with value().
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

/**
 * OutHolder for sending/receiving an operation_value by
 * reference via CORBA.
 **/

    public class operation_valueOutHolder extends SerialHolderBase implements OutHolder
    {
        public operation_value type_marker;

        public operation_valueOutHolder ()
        {
            // A fresh struct keeps value() non-null before set_value is called.
            value = new operation_value ();
        }

        public operation_valueOutHolder (operation_value s)
        {
            set_value(s);
        }

        public void set_value(operation_value s)
        {
            value = s;
        }

        public operation_value value ()
        {
            // The cast recovers the stored operation_value.
            return (operation_value) value;
        }
    }
