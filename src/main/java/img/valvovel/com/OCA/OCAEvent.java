/*
 * Declares a remote event type with two read-only attributes, an int timecode and a parent event.
 */
package img.valvovel.com.OCA;

import org.omg.CORBA.CORBject;

public interface OCAEvent
	extends CORBject	{

	public static final short  ERR_UNDEFINED = 0;
	public static final boolean timecode$readonly = true;
	public int  timecode();
	public static final boolean parent$readonly = true;
	public OCAEvent  parent();
}
