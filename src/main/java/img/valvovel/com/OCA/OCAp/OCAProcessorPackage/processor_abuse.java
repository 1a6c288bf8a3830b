/*
 * Exception holding an error number, a severity and a wide-string reason. send writes the three
 * fields to a CDR stream, and receive reads them back into this object. Both methods must keep the
 * same field order.
 */
package img.valvovel.com.OCA.OCAp.OCAProcessorPackage;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * User exception carrying an error number, a severity and a reason.
 **/

    public final class processor_abuse 
        extends jacorb.Orb.UserException
        implements jacorb.Orb.Except
    {
			// Instance variables
			public short errNum;
			public img.valvovel.com.OCA.severity severity;
			public WString reason;

			public processor_abuse 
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
			 * Fields start at their Java defaults (0 and null), which receive then overwrites.
			 */
			public processor_abuse()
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
				// The order here (errNum, severity, reason) mirrors send. Changing it on one side
				// alone breaks decoding.
				this.errNum = in.read_object ( errNum);
				this.severity = (img.valvovel.com.OCA.severity) in.receive_object ( "Limg.valvovel.com.OCA.severity;");
				// The cast to WString succeeds only if the descriptor string names that same
				// class.
				this.reason = (WString) in.receive_object (
						"Ljacorb.Orb.WString;");
			}

    }
