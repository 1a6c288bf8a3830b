/*
 * Exception that carries an error number, a severity and a wide-string reason, and can write
 * itself to a CDR output stream and rebuild itself from a CDR input stream. The field order used
 * by send must be the order used by receive.
 */
package img.valvovel.com.OCA.OCAp.OCAProcessorListenerPackage;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * User exception carrying an error number, a severity and a reason.
 **/

    public final class processor_listener_abuse 
        extends jacorb.Orb.UserException
        implements jacorb.Orb.Except
    {
			// Instance variables
			public short errNum;
			public img.valvovel.com.OCA.severity severity;
			public WString reason;

			public processor_listener_abuse 
			(
				short errNum,
				img.valvovel.com.OCA.severity severity,
				WString reason 
			)
			{
				// initialize instance variables
				this.errNum = errNum;
				this.severity = severity;
				this.reason = reason;
			}

			/**
			 * Leaves errNum at 0 and severity and reason null until receive assigns all three.
			 */
			public processor_listener_abuse()
			{
			}

			public void send (CDROutputStream out) throws IOException
			{
				out.send_object (this.errNum);
				out.send_object (this.severity);
				out.send_object (this.reason);
			}

			public void receive (CDRInputStream in) throws IOException
			{
				// Reads in the same order send writes. Moving a step in only one of the two
				// methods makes each later field decode from the wrong bytes.
				this.errNum = in.read_object ( errNum);
				// The descriptor string names the class that is expected. It must name the class
				// of the cast, or the cast throws ClassCastException.
				this.severity = (img.valvovel.com.OCA.severity) in.receive_object ( "Limg.valvovel.com.OCA.severity;");
				this.reason = (WString) in.receive_object (
						"Ljacorb.Orb.WString;");
			}

    }
