/*
 * Declares a remote event that extends OCAEvent with a processor attribute, flagged read-only, and
 * error code zero.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAEvent;

public interface OCAProcEvent
	extends org.omg.CORBA.CORBject,
		OCAEvent
{
	public OCAProcessor processor();

	public static final boolean processor$readonly = true;
	public static final short ERR_UNDEFINED = (short)0;
}
