/*
 * Server-side skeleton that dispatches incoming OCAListener requests to an abstract servant.
 * _invoke binary-searches the sorted operation names, and each handler unmarshals its argument,
 * calls the servant, then returns an empty reply. None of these operations declares a user
 * exception, so no exception reply is ever built.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAa.OCAListenerPackage.EventStruct;
import com.valvovel.img.OCA.OCAa.OCAListenerPackage.Event_TYPEHelper;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;

public abstract class OCAListenerPOA
	extends Servant
	implements InvokeHandler, OCAListenerOperations
{
	static final String[] IDS = {
		"IDL:img.valvovel.com/OCA/OCAa/OCAListener:3.0"
	};
	
	public OCAListener _this()
	{
		return OCAListenerHelper.narrow(super._this_object());
	}
	
	public OCAListener _this(ORB orb)
	{
		return OCAListenerHelper.narrow(super._this_object(orb));
	}
	
	public String[] _all_interfaces(POA poa, byte[] id)
	{
		return IDS;
	}
	
	public OutputStream _invoke(String method,
		InputStream in,
		ResponseHandler handler)
	{
		// Sorted so the operation can be found by binary search
		String[] methods = {
			"connectionTerminated",
			"event",
			"free"
		};

		// For "free", index 1 holds "event", which sorts lower, so lowerIndex becomes 2, and index
		// 2 then matches.
		int lowerIndex = 0;
		int upperIndex = methods.length;
		int currIndex = -1;
		
		while (lowerIndex < upperIndex)
		{
			int midIndex = (lowerIndex + upperIndex) / 2;
			int comparison = methods[midIndex].compareTo(method);
			if (comparison == 0)
			{
				currIndex = midIndex;
				break;
			}
			else if (comparison > 0)
			{
				upperIndex = midIndex;
			}
			else
			{
				lowerIndex = midIndex + 1;
			}
		}
		
		// Cases must follow the order of the sorted array above; an unmatched name keeps currIndex
		// at -1 and falls through to BAD_OPERATION.
		switch (currIndex)
		{
			case 0:
				return opConnectionTerminated(in, handler);
			case 1:
				return opEvent(in, handler);
			case 2:
				return opFree(in, handler);
		}
		throw new BAD_OPERATION();
	}
	
	private OutputStream opConnectionTerminated(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		// The argument is decoded with abort_reason_TYPEHelper before the servant is called, and
		// the reply carries no data.
		abort_reason error = abort_reason_TYPEHelper.read(in);
		connectionTerminated(error);
		out = handler.createReply();
		return out;
	}
	
	private OutputStream opEvent(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		// The event is decoded through Event_TYPEHelper into an EventStruct and passed to the
		// servant as it is.
		EventStruct event = Event_TYPEHelper.read(in);
		event(event);
		out = handler.createReply();
		return out;
	}
	
	private OutputStream opFree(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}
	
	public abstract void free();
	
	public abstract void event(EventStruct event);
	
	public abstract void connectionTerminated(abort_reason reason);
}
