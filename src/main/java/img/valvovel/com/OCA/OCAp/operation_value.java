/*
 * Struct pairing a wide-string operation name with an array of CORBA Any operands. send writes the
 * name and then the operands to a CDR stream. receive reads them back in the same order.
 */
package img.valvovel.com.OCA.OCAp;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;
import jacorb.Orb.WString;

import java.io.IOException;

import org.omg.CORBA.Any;

/**
 * Struct type in IDL file.
 **/

    public final class operation_value 
            implements Struct
    {

        // Instance variables
        public WString operation_name;
        public Any[] operands;

        public operation_value 
        (
            WString operation_name,
            Any[] operands
        )
        {
            // initialize instance variables
            this.operation_name = operation_name;
            // Keeps the caller's array reference, so both sides share the same Any objects.
            this.operands = operands;
        }

        public operation_value ()
        {
        }

        public void send (CDROutputStream out) throws IOException
        {
                out.send_object (this.operation_name);
                out.send_object (this.operands);
        }

        public void receive (CDRInputStream in) throws IOException
        {
                this.operation_name = (WString) in.receive_object ( 
                "Ljacorb.Orb.WString;");
                // The result of read_object is cast to Any[], so it must return an array of that
                // type or ClassCastException is thrown. This read must stay after the name, as in
                // send.
                this.operands = (Any[]) in.read_object ( operands);
        }
    }  // class operation_value
