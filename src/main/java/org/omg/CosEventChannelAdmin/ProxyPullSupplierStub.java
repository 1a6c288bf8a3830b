/*
 * Client-side proxy for ProxyPullSupplier: every method hands orb.invoke the operation name, an
 * argument signature and a result signature, then narrows returned user exceptions to the declared
 * ones and rewraps the rest.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.BooleanOutHolder;
import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

import org.omg.CORBA.Any;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosEventComm.PullConsumer;

//
// Stub for interface ProxyPullSupplier
//

public class ProxyPullSupplierStub
	extends 	Stub
	implements 	org.omg.CosEventChannelAdmin.ProxyPullSupplier
{
	// return intf name
	public String typeId() {return "org.omg.CosEventChannelAdmin.ProxyPullSupplier";}


    // Operation disconnect_pull_supplier
    public void disconnect_pull_supplier()    {
	Object[] _params = null;
	// There are no arguments, so the argument signature is empty, and the result signature "V"
	// marks a void reply.
	try {orb.invoke( this,"disconnect_pull_supplier", "", "V", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}

    }
	
	// Operation connect_pull_consumer
	public void connect_pull_consumer(PullConsumer pull_consumer)  throws org.omg.CosEventChannelAdmin.AlreadyConnected{
	Object[] _params = new Object[1];
	_params[0] = Connection.wrapArg(pull_consumer);
	try {orb.invoke( this,"connect_pull_consumer", "Lorg.omg.CosEventComm.PullConsumer;", "V", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}catch( UserException ue){
	    if (ue instanceof org.omg.CosEventChannelAdmin.AlreadyConnected) throw (org.omg.CosEventChannelAdmin.AlreadyConnected) ue;
	    throw new UserException( ue);
	    }
	    }
	
	// Operation try_pull
	public Any try_pull(BooleanOutHolder has_event)  throws Disconnected{
	Object[] _params = new Object[1];
	// The has_event holder itself is sent; the skeleton lists it as an out argument in its reply
	// to carry the boolean back.
	_params[0] = Connection.wrapArg(has_event);
	// The result comes back as an Object and is cast to Any, matching the "Lorg.omg.CORBA.Any;"
	// result signature.
	try { return (Any)orb.invoke( this,"try_pull", "Ljacorb.Orb.BooleanOutHolder;", "Lorg.omg.CORBA.Any;", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}catch( UserException ue){
	    if (ue instanceof Disconnected) throw (Disconnected) ue;
	    // Only Disconnected is declared here, so any other user exception is rewrapped as a plain
	    // UserException.
	    throw new UserException( ue);
	    }
	    }
	
	// Operation pull
	public Any pull()  throws Disconnected{
	Object[] _params = null;
	try { return (Any)orb.invoke( this,"pull", "", "Lorg.omg.CORBA.Any;", _params); 
	}catch( SystemException se){
	    throw new SystemException( se);
	}catch( UserException ue){
	    if (ue instanceof Disconnected) throw (Disconnected) ue;
	    throw new UserException( ue);
	    }
	    }
	
}
