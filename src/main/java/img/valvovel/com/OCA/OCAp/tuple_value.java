/*
 * Struct pairing a wide-string data entity with an array of fieldlist_value selections. send
 * writes the entity and then the typed array to a CDR stream. receive reads both back in that
 * order.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * Struct type in IDL file.
 **/

    public final class tuple_value 
            implements Struct
    {

        // Instance variables
        public WString data_entity;
        public fieldlist_value[] field_selections;

        public tuple_value 
        (
            WString data_entity,
            fieldlist_value[] field_selections
        )
        {
            // initialize instance variables
            this.data_entity = data_entity;
            this.field_selections = field_selections;
        }

        public tuple_value ()
        {
        }

        public void send (CDROutputStream out) throws IOException
        {
                out.send_object (this.data_entity);
                // The array is sent together with a type descriptor for fieldlist_value arrays.
                out.send_object_with_type (this.field_selections, "[Limg.valvovel.com.OCA.OCAp.fieldlist_value;");
        }

        public void receive (CDRInputStream in) throws IOException
        {
                this.data_entity = (WString) in.receive_object ( 
                "Ljacorb.Orb.WString;");
                // Uses the same array descriptor as send. If either string changes alone, the
                // array no longer matches the cast to fieldlist_value[].
                this.field_selections = (fieldlist_value[]) in.receive_array ( "[Limg.valvovel.com.OCA.OCAp.fieldlist_value;");
        }
    }  // class tuple_value
