/*
 * Client-side proxy for OCAProcEvent. Each attribute getter asks the inherited ORB to invoke the
 * matching _get_ operation with no arguments and the expected return signature, then casts the
 * object that comes back.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAEvent;

import jacorb.Orb.SystemException;

public class OCAProcEventStub
	extends jacorb.Orb.Stub
	implements img.valvovel.com.OCA.OCAp.OCAProcEvent
{
	public String typeId() 
	{
		return ("img.valvovel.com.OCA.OCAp.OCAProcEvent");
	}

	public OCAProcessor processor()
	{
		Object _args[] = null;
		try
		{
			return (img.valvovel.com.OCA.OCAp.OCAProcessor) orb.invoke(this, "_get_processor", "", "Limg.valvovel.com.OCA.OCAp.OCAProcessor;",_args);
		}
		catch(SystemException _ex)
		{
			// System exceptions are rethrown wrapped in a new SystemException.
			throw new SystemException(_ex);
		}
	}

	public OCAEvent parent()
	{
		Object _args[] = null;
		try
		{
			return (img.valvovel.com.OCA.OCAEvent) orb.invoke(this, "_get_parent", "", "Limg.valvovel.com.OCA.OCAEvent;",_args);
		}
		catch(SystemException _ex)
		{
			throw new SystemException(_ex);
		}
	}

	public int timecode()
	{
		Object _args[] = null;
		try
		{
			// The int attribute comes back boxed as an Integer and is unboxed here.
			return  ((Integer) orb.invoke(this, "_get_timecode", "", "I",_args)).intValue();
		}
		catch(SystemException _ex)
		{
			throw new SystemException(_ex);
		}
	}

}
