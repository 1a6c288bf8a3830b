/*
 * Client-side proxy for the data iterator listener interface. Each method wraps its arguments with
 * Connection.wrapArg in parameter order and passes orb.send the operation name, an argument
 * signature and the return signature "V". The skeleton reads the arguments back in that same
 * order. A SystemException from send is wrapped in a new SystemException and rethrown.
 */
package OCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class OCADataIteratorListenerStub extends Stub
	implements OCADataIteratorListener
{
	public String typeId()
	{
		return "OCA.OCADataIteratorListener";
	}

	public void aborted()
	{
		// Operations without arguments pass a null array and an empty signature.
		Object[] args = null;
		try
		{
			orb.send(this, "aborted", "", "V", args);
			return;
		}
		catch (SystemException _st)
		{
			throw new SystemException(_st);
		}
	}

	public void requestComplete(int requestId)
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(requestId);
		try
		{
			orb.send(this, "requestComplete", "I", "V", args);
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

	public void newRequestPending(int[] indexDim, int requestId)
	{
		Object[] args = new Object[2];
		args[0] = Connection.wrapArg(indexDim);
		args[1] = Connection.wrapArg(requestId);
		try
		{
			// "[I" is the int array and "I" is the int, matching the order of args.
			orb.send(this, "newRequestPending", "[II", "V", args);
			return;
		}
		catch (SystemException _st)
		{
			throw new SystemException(_st);
		}
	}

	public void dataPartial(int requestId, int[] indexDim, short dataId, cellDatum cellData[])
	{
		Object[] args = new Object[4];
		args[0] = Connection.wrapArg(requestId);
		args[1] = Connection.wrapArg(indexDim);
		args[2] = Connection.wrapArg(dataId);
		args[3] = Connection.wrapArg(cellData);
		try
		{
			// The signature lists the four arguments in order: int, int array, short, cellDatum
			// array.
			orb.send(this, "dataPartial", "I[IS[LOCA.cellDatum;", "V", args);
			return;
		}
		catch (SystemException _st)
		{
			throw new SystemException(_st);
		}
	}

}
