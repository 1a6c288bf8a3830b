/*
 * Client proxy for the datafeed listener. Both operations take no arguments, so each sends a null
 * array with an empty signature and the return signature "V", and rethrows a send failure as a new
 * SystemException.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class OCADatafeedListenerStub extends Stub
	implements OCADatafeedListener
{
	public String typeId()
	{
		return "OCA.OCADatafeedListener";
	}

	public void datafeedInvalid()
	{
		Object[] args = null;
		try
		{
			orb.send(this, "datafeedInvalid", "", "V", args);
			return;
		}
		catch (SystemException _st)
		{
			throw new SystemException(_st);
		}
	}

	public void free()
	{
		Object[] args = null;
		try
		{
			orb.send(this, "free", "", "V", args);
			return;
		}
		catch (SystemException _st)
		{
			throw new SystemException(_st);
		}
	}

}
