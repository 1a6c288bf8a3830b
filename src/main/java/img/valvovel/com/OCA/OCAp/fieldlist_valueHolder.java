/*
 * Holder for one fieldlist_value, kept in the value field inherited from SerialHolderBase and
 * returned by value().
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

/**
 * Holder class for : fieldlist_value
 **/

    public class fieldlist_valueHolder extends SerialHolderBase
            implements Holder
    {
        public fieldlist_value type_marker;

        public fieldlist_valueHolder ()
        {
            // Default is an empty struct whose name and array are both null.
            value = new fieldlist_value ();
        }

        public fieldlist_valueHolder (fieldlist_value s)
        {
            set_value(s);
        }

        public void set_value(fieldlist_value s)
        {
            value = s;
        }

        public fieldlist_value value ()
        {
            // The cast returns what set_value or a constructor stored.
            return (fieldlist_value) value;
        }
    }
