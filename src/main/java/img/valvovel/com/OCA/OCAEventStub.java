/*
 * Client proxy for OCAEvent. Each attribute getter invokes the _get_ operation that the skeleton
 * dispatches on, with a null argument array, and rethrows system exceptions as new SystemException
 * instances.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class OCAEventStub
	extends Stub
	implements OCAEvent	{

	/**
	 *	Attribute parent
	 */
	public OCAEvent parent()	{

		Object _sendObj0[] = null;

		try	{
			return (OCAEvent)orb.invoke(this,"_get_parent","","Limg.valvovel.com.OCA.OCAEvent;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}

	}

	/**
	 *	Attribute timecode
	 */
	public int timecode()	{

		Object _sendObj0[] = null;

		try	{
			return ((Integer)orb.invoke(this,"_get_timecode","","I", _sendObj0)).intValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}

	}

	/**
	 *	returns the typeID for this Object
	 */
	public	String	typeId()	{

		return "img.valvovel.com.OCA.OCAEvent";
	}
}
