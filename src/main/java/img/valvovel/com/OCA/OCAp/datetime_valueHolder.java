/*
 * Holder for one datetime_value, stored in the value field inherited from SerialHolderBase and
 * read back through value().
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.Holder;
import jacorb.Orb.SerialHolderBase;

/**
 * Holder class for : datetime_value
 **/

    public class datetime_valueHolder extends SerialHolderBase
            implements Holder
    {
        public datetime_value type_marker;

        public datetime_valueHolder ()
        {
            // Gives a non-null default struct whose fields are all zero.
            value = new datetime_value ();
        }

        public datetime_valueHolder (datetime_value s)
        {
            set_value(s);
        }

        public void set_value(datetime_value s)
        {
            value = s;
        }

        public datetime_value value ()
        {
            // The cast returns the object stored by set_value or a constructor.
            return (datetime_value) value;
        }
    }
