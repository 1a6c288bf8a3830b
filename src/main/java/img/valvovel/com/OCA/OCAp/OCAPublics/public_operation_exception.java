/*
 * Exception with an error number, a severity and a wide-string reason. It serialises those fields
 * to a CDR output stream with send and restores them from a CDR input stream with receive. Both
 * walk the fields in one fixed order.
 */
package img.valvovel.com.OCA.OCAp.OCAPublics;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * User exception carrying an error number, a severity and a reason.
 **/

    public final class public_operation_exception 
        extends jacorb.Orb.UserException
        implements jacorb.Orb.Except
    {
			// Instance variables
			public short errNum;
			public img.valvovel.com.OCA.severity severity;
			public WString reason;

			public public_operation_exception 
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
			 * Empty form, which receive fills in. Until then errNum is 0 and both object fields
			 * are null.
			 */
			public public_operation_exception()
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
				// The three reads follow send's write order of errNum, severity, reason. Any
				// mismatch shifts every later field.
				this.errNum = in.read_object ( errNum);
				// The descriptor string and the cast must name the same class, or
				// ClassCastException is thrown.
				this.severity = (img.valvovel.com.OCA.severity) in.receive_object ( "Limg.valvovel.com.OCA.severity;");
				this.reason = (WString) in.receive_object (
						"Ljacorb.Orb.WString;");
			}

    }
