/*
 * Out-holder wrapping one tuple_value in the value field inherited from SerialHolderBase.
 * set_value replaces the struct and value() returns it.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

/**
 * OutHolder for sending/receiving a tuple_value by
 * reference via CORBA.
 **/

    public class tuple_valueOutHolder extends SerialHolderBase implements OutHolder
    {
        public tuple_value type_marker;

        public tuple_valueOutHolder ()
        {
            // A fresh struct means value() is non-null before any set_value call.
            value = new tuple_value ();
        }

        public tuple_valueOutHolder (tuple_value s)
        {
            set_value(s);
        }

        public void set_value(tuple_value s)
        {
            value = s;
        }

        public tuple_value value ()
        {
            // The cast recovers the tuple_value that was stored.
            return (tuple_value) value;
        }
    }
