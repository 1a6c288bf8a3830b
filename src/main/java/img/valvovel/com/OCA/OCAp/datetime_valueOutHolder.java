/*
 * Out-holder for one datetime_value, kept in the value field inherited from SerialHolderBase.
 * Callers read it with value() and replace it with set_value.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

/**
 * OutHolder for sending/receiving a datetime_value by
 * reference via CORBA.
 **/

    public class datetime_valueOutHolder extends SerialHolderBase implements OutHolder
    {
        public datetime_value type_marker;

        public datetime_valueOutHolder ()
        {
            // Starts with a zeroed struct, so value() never returns null before set_value is
            // called.
            value = new datetime_value ();
        }

        public datetime_valueOutHolder (datetime_value s)
        {
            set_value(s);
        }

        public void set_value(datetime_value s)
        {
            value = s;
        }

        public datetime_value value ()
        {
            // The cast recovers the stored datetime_value.
            return (datetime_value) value;
        }
    }
