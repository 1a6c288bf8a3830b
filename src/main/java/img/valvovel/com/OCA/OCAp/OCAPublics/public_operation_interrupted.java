/*
 * Exception whose only content is a wide-string reason. send writes the reason to a CDR stream,
 * and receive reads it back with a descriptor naming WString.
 */
package img.valvovel.com.OCA.OCAp.OCAPublics;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * User exception carrying the reason an operation was interrupted.
 **/

    public final class public_operation_interrupted 
        extends jacorb.Orb.UserException
        implements jacorb.Orb.Except
    {
			// Instance variables
			public WString reason;

			public public_operation_interrupted 
			(
				WString reason 
			)
			{
				// initialize instance variables
				this.reason = reason;
			}

			/**
			 * reason stays null until receive runs.
			 */
			public public_operation_interrupted()
			{
			}

			public void send (CDROutputStream out) throws IOException
			{
				out.send_object (this.reason);
			}

			public void receive (CDRInputStream in) throws IOException
			{
				// The descriptor must name WString, or the cast fails with ClassCastException.
				this.reason = (WString) in.receive_object (
						"Ljacorb.Orb.WString;");
			}

    }
