/*
 * Server-side base for Batch servants. The ORB hands each request to _invoke, which finds the
 * operation name by binary search and calls its handler. The handler unmarshals the arguments,
 * calls the abstract method that a subclass implements, then writes the reply. Process returns its
 * result through an out holder, and an oca_abuse it throws becomes an exception reply.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchInStreamHelper;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHelper;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

abstract public class BatchPOA extends Servant
		implements InvokeHandler, BatchOperations
{
	/**
	 * Holds the same repository id as BatchHelper.id(); it is returned by _all_interfaces.
	 */
	static final String[] objectIds = {"IDL:OCA/OCAs/Batch:3.0"};
    public Batch _this ()
    {
		return BatchHelper.narrow (super._this_object ());
	}
	
	public Batch _this (ORB orb)
	{
		return BatchHelper.narrow (super._this_object (orb));
	}

    public String[] _all_interfaces (POA poa, byte[] objectId)
    {
		return objectIds;
	}

    public OutputStream _invoke (final String opName, final InputStream _is, 
														ResponseHandler rh){
		// The binary search needs this array in ascending order. "Process" sorts before "free"
		// because uppercase letters compare lower. A new name must keep this order, and the case
		// numbers below must follow it.
		final String[] ops = {"Process","free"};
		int _opsIndex = -1;
		// Locate the requested operation in the array of operations names
		for (int i = 0,j = ops.length; i < j;)
		{
			// Example: for "free", i=0 and j=2 give k=1, which matches. For "Process", k=1 gives
			// r>0, so j=1, then k=0 matches.
			int k = ((i + j) / 2);
            int r = ops[k].compareTo (opName);
            if (r == 0)
            {
                _opsIndex = k;
                break;
            }
            else if (r > 0)
            {
                j = k;
            }
            else
            {
                i = k + 1;
            }
        }

        // An unknown name leaves _opsIndex at -1, which falls to default and raises BAD_OPERATION.
        switch (_opsIndex)
    	{
        	case 0:	// _invoke operation handleProcess
        	{
				return handleProcess(_is,rh);
			}
        	case 1:	// _invoke operation handleFree
        	{
				return handleFree(_is,rh);
			}
			default: throw new BAD_OPERATION();
		}
	}
	
	private OutputStream handleProcess(InputStream _is,ResponseHandler rh){
        OutputStream _os     = null;
		try{
			BatchInChunk[] inData = BatchInStreamHelper.read (_is);
			BatchOutStreamHolder outData = new BatchOutStreamHolder ();
			Process (inData,outData);
			// The reply is created only after Process returns, so an oca_abuse can still produce
			// an exception reply instead.
			_os = rh.createReply ();
			BatchOutStreamHelper.write (_os,outData.value);
		}//try
		catch (oca_abuse _ex0){
			_os = rh.createExceptionReply ();
			oca_abuseHelper.write (_os,_ex0);
		}//catch
        return _os;
	}
	/**
	 * free takes no arguments and returns nothing, so the reply is created empty.
	 */
	private OutputStream handleFree(InputStream _is,ResponseHandler rh){
        OutputStream _os     = null;
		free ();
		_os = rh.createReply ();
		return _os;
	}

	public abstract void free ();

	public abstract void Process (BatchInChunk[] inData, BatchOutStreamHolder outData) throws oca_abuse;
}
