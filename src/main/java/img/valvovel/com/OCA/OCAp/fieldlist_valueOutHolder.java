/*
 * Out-holder wrapping one fieldlist_value in the value field inherited from SerialHolderBase.
 * set_value replaces the struct and value() returns it.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

/**
 * OutHolder for sending/receiving a fieldlist_value by
 * reference via CORBA.
 **/

    public class fieldlist_valueOutHolder extends SerialHolderBase implements OutHolder
    {
        public fieldlist_value type_marker;

        public fieldlist_valueOutHolder ()
        {
            // A fresh struct here keeps value() non-null before any set_value call.
            value = new fieldlist_value ();
        }

        public fieldlist_valueOutHolder (fieldlist_value s)
        {
            set_value(s);
        }

        public void set_value(fieldlist_value s)
        {
            value = s;
        }

        public fieldlist_value value ()
        {
            // The cast recovers the fieldlist_value that was stored.
            return (fieldlist_value) value;
        }
    }
