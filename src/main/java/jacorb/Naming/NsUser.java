package jacorb.Naming;

import jacorb.Orb.NetException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.omg.CosNaming.NamingContextStub;

/**
 * Superclass for nameserver using classes
 */

public class NsUser extends NamingContextStub {
	/**
	 * Retrieve the name server ior and bind it to the ORB 
	 */

	public void init( URL url ) throws NetException {
		// The IOR must be read in full before bind runs; any lookup failure reaches the caller as
		// NetException.
		bind( nslookup( url));
	}

	public void quit() {
	}

	/**
	 * Retrieve the name server ior
	 */
	public String nslookup( URL url) throws NetException{
		try {
			BufferedReader stdIn = 
				new BufferedReader(new InputStreamReader( url.openStream()) );
			
			String s = stdIn.readLine(); 
			
			// Lines are skipped until one starts with "IOR:". If the stream ends first, the null
			// line throws and becomes NetException.
			while( ! (s.indexOf( "IOR:") == 0)) {
				s = stdIn.readLine();
			}
			
			stdIn.close();
			return s;
		}
		catch( Exception ex) {
			ex.printStackTrace();
			throw new NetException( "Couldn't lookup name server" );
		}
	}
}
