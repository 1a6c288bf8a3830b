/*
 * Client-side proxy for the listener interface. Each method wraps its arguments with
 * Connection.wrapArg and hands the ORB the operation name, a parameter signature, a return
 * signature and the argument array. The names and signatures match the branches and receive_object
 * calls in the listener skeleton. System exceptions are rewrapped; a processor_listener_abuse is
 * rethrown as that type, and other user exceptions are wrapped in UserException.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorListenerPackage.processor_listener_abuse;
import img.valvovel.com.OCA.abort_reason;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAProcessorListenerStub extends Stub 
				implements img.valvovel.com.OCA.OCAp.OCAProcessorListener
{
	public OCAProcessorListenerStub()
	{
		super();
	}

	/**
	 * The same type name as the skeleton's myType and the out holder's constructors.
	 */
	public String typeId() {
		return "img.valvovel.com.OCA.OCAp.OCAProcessorListener";
	}

	// stub for method `void msgWaiting(in jacorb.Orb.WString MessageName)'
	public void msgWaiting(WString MessageName) throws processor_listener_abuse
	{ 
		Object[] _args = new Object[1];
		_args[0] = Connection.wrapArg(MessageName);
		try {
			orb.invoke(this,"msgWaiting",
				   "Ljacorb.Orb.WString;","V",_args); 
			return ;
		} 
			catch ( SystemException ex) {
				throw new SystemException( ex );
			}
			catch ( UserException ue) {
				// Rethrown under its own type so callers can catch the declared exception; any
				// other user exception becomes a plain UserException.
				if (ue instanceof processor_listener_abuse) throw (processor_listener_abuse) ue;
				throw new UserException( ue );
			}
	} //end of method 


	// stub for method `void event(in img.valvovel.com.OCA.OCAp.OCAProcEvent e)'
	public void event(OCAProcEvent e)
	{ 
		Object[] _args = new Object[1];
		_args[0] = Connection.wrapArg(e);
		try {
			orb.invoke(this,"event",
				   "Limg.valvovel.com.OCA.OCAp.OCAProcEvent;","V",_args); 
			return ;
		} 
			catch ( SystemException ex) {
				throw new SystemException( ex );
			}
	} //end of method 


	// stub for method `void free()'
	public void free()
	{ 
		Object[] _args = null;
		try {
			// The only call made through orb.send rather than orb.invoke; with no arguments the
			// parameter signature is empty and _args stays null.
			orb.send(this,"free",
				   "","V",_args); 
			return ;
		} 
			catch ( SystemException ex) {
				throw new SystemException( ex );
			}
	} //end of method 


	// stub for method `boolean msgBroadcast(in jacorb.Orb.WString MessageName)'
	public boolean msgBroadcast(WString MessageName) throws processor_listener_abuse
	{ 
		Object[] _args = new Object[1];
		_args[0] = Connection.wrapArg(MessageName);
		try {
			// The reply carries a Boolean under signature Z, which is unboxed here.
			return ((Boolean)orb.invoke(this,"msgBroadcast",
				   "Ljacorb.Orb.WString;","Z",_args)).booleanValue(); 
		} 
			catch ( SystemException ex) {
				throw new SystemException( ex );
			}
			catch ( UserException ue) {
				if (ue instanceof processor_listener_abuse) throw (processor_listener_abuse) ue;
				throw new UserException( ue );
			}
	} //end of method 


	// stub for method `void connectionTerminated(in img.valvovel.com.OCA.abort_reason why,in jacorb.Orb.WString where)'
	public void connectionTerminated(abort_reason why, WString where)
	{ 
		Object[] _args = new Object[2];
		_args[0] = Connection.wrapArg(why);
		_args[1] = Connection.wrapArg(where);
		try {
			// The two signatures are concatenated in argument order, which fixes the skeleton's
			// read order: abort_reason first, then WString.
			orb.invoke(this,"connectionTerminated",
				   "Limg.valvovel.com.OCA.abort_reason;"+"Ljacorb.Orb.WString;","V",_args); 
			return ;
		} 
			catch ( SystemException ex) {
				throw new SystemException( ex );
			}
	} //end of method 


} // end of stub class
