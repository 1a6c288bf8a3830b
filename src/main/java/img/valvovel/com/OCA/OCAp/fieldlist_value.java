/*
 * Struct pairing a wide-string dimension name with an array of ints. send writes the name and then
 * the array to a CDR stream. receive restores them in that same order.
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

    public final class fieldlist_value 
            implements Struct
    {

        // Instance variables
        public WString dimension_name;
        public int[] field_list;

        public fieldlist_value 
        (
            WString dimension_name,
            int[] field_list
        )
        {
            // initialize instance variables
            this.dimension_name = dimension_name;
            // Stores the caller's array reference itself, so later changes to that array show in
            // this struct.
            this.field_list = field_list;
        }

        public fieldlist_value ()
        {
        }

        public void send (CDROutputStream out) throws IOException
        {
                out.send_object (this.dimension_name);
                out.send_object (this.field_list);
        }

        public void receive (CDRInputStream in) throws IOException
        {
                // Read first because send writes the name before the array. The descriptor string
                // must name WString to match the cast.
                this.dimension_name = (WString) in.receive_object ( 
                "Ljacorb.Orb.WString;");
                this.field_list = in.read_object ( field_list);
        }
    }  // class fieldlist_value
