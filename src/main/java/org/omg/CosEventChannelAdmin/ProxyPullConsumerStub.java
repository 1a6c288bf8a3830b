/*
 * Client-side proxy for ProxyPullConsumer: each method packs its arguments, calls orb.invoke with
 * the operation name plus argument and result signatures, and maps the exceptions that come back
 * onto the ones the interface declares.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

import org.omg.CosEventComm.PullSupplier;

//
// Stub for interface ProxyPullConsumer
//

public class ProxyPullConsumerStub
	extends 	Stub
	implements 	org.omg.CosEventChannelAdmin.ProxyPullConsumer
{
	// return intf name
	public String typeId() {return "org.omg.CosEventChannelAdmin.ProxyPullConsumer";}


    // method connect_pull_supplier
    public void connect_pull_supplier(PullSupplier supplier ) 
        throws org.omg.CosEventChannelAdmin.AlreadyConnected, org.omg.CosEventChannelAdmin.TypeError 
    {
        Object[] _params = new Object[1];
        // The supplier reference goes through Connection.wrapArg before sending, and the signature
        // string below must match the one the skeleton passes to receive_object.
        _params[0] = Connection.wrapArg(supplier);
	
        try {orb.invoke( this,"connect_pull_supplier", "Lorg.omg.CosEventComm.PullSupplier;", "V", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}catch( UserException ue){
	    if (ue instanceof org.omg.CosEventChannelAdmin.AlreadyConnected) throw (org.omg.CosEventChannelAdmin.AlreadyConnected) ue;
	    if (ue instanceof org.omg.CosEventChannelAdmin.TypeError) throw (org.omg.CosEventChannelAdmin.TypeError) ue;
	    // Any other user exception is not declared by this method, so it is rewrapped as a plain
	    // UserException.
	    throw new UserException( ue);
	}
    }
	
	// Operation disconnect_pull_consumer
	public void disconnect_pull_consumer()    {
	Object[] _params = null;
	try {orb.invoke( this,"disconnect_pull_consumer", "", "V", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}
	    }
	
}
