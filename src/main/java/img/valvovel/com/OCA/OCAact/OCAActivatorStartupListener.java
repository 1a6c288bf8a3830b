/*
 * Remote interface with one operation that registers a server reference, plus two short error
 * codes, 0 and 1.
 */
package img.valvovel.com.OCA.OCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorStartupListenerPackage.activator_startup_abuse;

import org.omg.CORBA.CORBject;

public interface
	OCAActivatorStartupListener
	extends
		CORBject

{

	static final short ERR_UNDEFINED = 0;
	static final short ERR_REGISTER_FAILED = 1;
	void registerServer(org.omg.CORBA.Object server)
		throws
			activator_startup_abuse;
}
