package com.valvovel.img.oca.uri;

import com.valvovel.img.oca.corba.CORBAConnection;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;

/**
* SchemeHandler that returns the IOR specified in the URI
*/
public class OSCA_IOR_IIOP_SchemeHandler implements URI.SchemeHandler {

	/**
	 * Found by name from the scheme "osca:ior:iiop", so the class name and its public no-argument
	 * constructor must stay. Only CORBAConnection failures become ConnectionFail.
	 */
	public Structure getStructure(URI uri, URIEncryption enc) throws URI.Malformed, URI.ConnectionFail {

		try {

			String ior = uri.getServerPath();

			Connection conn = new CORBAConnection(ior, uri.toString(), enc);

			if (uri.getFragment() != null) {

				return conn.getStructure(uri.getFragment());

			} else {
				// Without a fragment, the first structure listed by the connection is returned.
				return conn.getStructures()[0];
			}

		} catch (CORBAConnection.ConnectionException e2) {

			throw new URI.ConnectionFail();
		}
	}

	/**
	* Returns the IOR given as the server path of the specified URI
	*/
	public String getObjectIOR(URI uri) throws URI.Malformed, URI.ConnectionFail {
		return uri.getServerPath();
	}

}
