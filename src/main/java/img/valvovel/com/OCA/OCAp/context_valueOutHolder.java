/*
 * Out-holder wrapping one context_value in the value field inherited from SerialHolderBase.
 * Callers read it with value() and replace it with set_value.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.OutHolder;
import jacorb.Orb.SerialHolderBase;

/**
 * OutHolder for sending/receiving a context_value by
 * reference via CORBA.
 **/

    public class context_valueOutHolder extends SerialHolderBase implements OutHolder
    {
        public context_value type_marker;

        public context_valueOutHolder ()
        {
            // Starts with a fresh context_value, so value() is non-null before anything is set.
            value = new context_value ();
        }

        public context_valueOutHolder (context_value s)
        {
            set_value(s);
        }

        public void set_value(context_value s)
        {
            value = s;
        }

        public context_value value ()
        {
            // The cast recovers the type that set_value and the constructors stored.
            return (context_value) value;
        }
    }
