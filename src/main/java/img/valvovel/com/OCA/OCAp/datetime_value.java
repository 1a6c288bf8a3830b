/*
 * Struct of three shorts (year, month, day) and an int time. send writes the four fields to a CDR
 * stream, and receive reads them back in the same order. No range checks are made on any field, so
 * values of any size pass through unchanged.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;

import java.io.IOException;

/**
 * Struct type in IDL file.
 **/

    public final class datetime_value 
            implements Struct
    {

        // Instance variables
        public short year;
        public short month;
        public short day;
        public int time;

        public datetime_value 
        (
            short year,
            short month,
            short day,
            int time
        )
        {
            // initialize instance variables
            this.year = year;
            this.month = month;
            this.day = day;
            this.time = time;
        }

        /**
         * All four fields stay 0 until receive fills them.
         */
        public datetime_value ()
        {
        }

        public void send (CDROutputStream out) throws IOException
        {
                out.send_object (this.year);
                out.send_object (this.month);
                out.send_object (this.day);
                out.send_object (this.time);
        }

        public void receive (CDRInputStream in) throws IOException
        {
                // The current field value is passed and the result replaces it. The read order
                // year, month, day, time must match send, or the fields swap values.
                this.year = in.read_object ( year);
                this.month = in.read_object ( month);
                this.day = in.read_object ( day);
                this.time = in.read_object ( time);
        }
    }  // class datetime_value
