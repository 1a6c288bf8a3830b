/*
 * Carries a validation error as an error number, a severity and a reason; send writes these three
 * fields and receive reads them back in the same order, so the two methods must stay in step.
 */
package img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidaterPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class act_validater_abuse 
    extends UserException
    implements Except
{
    public short errNum;
    public severity severity;
    public WString reason;

    public act_validater_abuse ( short _errNum, severity _severity, WString _reason) 
    {
        errNum = _errNum;
        severity = _severity;
        reason = _reason;
    }

    /**
     * Leaves every field at its default so receive can fill them from a stream.
     */
    public act_validater_abuse () 
    {
    }

    public void send (CDROutputStream out) throws IOException
    {
	out.send_object(errNum);
        out.send_object(severity);
        out.send_object(reason);
    }

    public void receive (CDRInputStream in) throws IOException
    {
        // The current errNum is handed to read_object, and the value read replaces it.
        errNum = in.read_object(errNum);
        // Severity and reason are read by type signature and cast to their field types.
        severity = (severity) in.receive_object("Limg.valvovel.com.OCA.severity;");
        reason = (WString) in.receive_object("Ljacorb.Orb.WString;");
    }
}
