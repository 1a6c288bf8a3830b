/*
 * Client proxy for OCAOlapEvent: each accessor invokes the matching "_get_" operation name that
 * OCAOlapEventSkeleton.dispatch() recognises, with a null argument array and an empty parameter
 * descriptor, and casts or unboxes the reply.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAEvent;

import jacorb.Orb.SystemException;

public class OCAOlapEventStub
	extends jacorb.Orb.Stub
	implements OCAOlapEvent
{
	public OCAOlapEventStub() {}

	public String typeId()
	{
		return "img.valvovel.com.OCA.OCAo.OCAOlapEvent";
	}

	public OCAConnection connection()
	{
			java.lang.Object[] args = null;
		try {
		return (img.valvovel.com.OCA.OCAo.OCAConnection)orb.invoke(this, "_get_connection", "", "Limg.valvovel.com.OCA.OCAo.OCAConnection;", args);
		}
		catch (SystemException except)
		{
			// Only SystemException is caught, because these accessors declare no user exceptions.
			throw new SystemException(except);
		}

	}

	public OCAEvent parent()
	{
			java.lang.Object[] args = null;
		try {
		return (img.valvovel.com.OCA.OCAEvent)orb.invoke(this, "_get_parent", "", "Limg.valvovel.com.OCA.OCAEvent;", args);
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}

	}

	public int timecode()
	{
			java.lang.Object[] args = null;
		try {
		// timecode arrives as an Integer under descriptor "I" and is unboxed.
		return ((java.lang.Integer)orb.invoke(this, "_get_timecode", "", "I", args)).intValue();
		}
		catch (SystemException except)
		{
			throw new SystemException(except);
		}

	}
}
