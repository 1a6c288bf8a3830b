/*
 * Resolves a URI whose server path is the URL of a file whose first token is an IOR. getStructure
 * opens a CORBAConnection to that IOR and returns the structure named by the fragment, or the
 * first structure when there is no fragment. getObjectIOR returns the token itself. A bad URL
 * becomes Malformed; I/O and connection errors become ConnectionFail.
 */
package com.valvovel.img.oca.uri;

import com.valvovel.img.oca.corba.CORBAConnection;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;

import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.URL;

public class OSCA_FILE_IIOP_SchemeHandler implements URI.SchemeHandler {

	public Structure getStructure(URI uri, URIEncryption enc) throws URI.Malformed, URI.ConnectionFail {

		try {

			URL url = new URL(uri.getServerPath());

			// the first token of the file is the IOR
			InputStream in = url.openStream();
			StreamTokenizer st = new StreamTokenizer(in);

			// Makes ':' a word char so a colon-separated IOR stays one token; if the first token
			// is not a word, sval is null.
			st.wordChars(':', ':');
			st.nextToken();
			in.close();
			String ior = st.sval;

			Connection conn = new CORBAConnection(ior, uri.toString(), enc);

			if (uri.getFragment() != null) {

				return conn.getStructure(uri.getFragment());

			} else {
				return conn.getStructures()[0];
			}

		} catch (MalformedURLException e) {

			throw new URI.Malformed(uri.toString());

		} catch (IOException e1) {

			throw new URI.ConnectionFail();

		} catch (CORBAConnection.ConnectionException e2) {

			throw new URI.ConnectionFail();
		}
	}

	/**
	* Returns the IOR referenced in the file pointed to by the specified
	* URI
	*/
	public String getObjectIOR(URI uri) throws URI.Malformed, URI.ConnectionFail {

		try {

			URL url = new URL(uri.getServerPath());

			// the first token of the file is the IOR
			InputStream in = url.openStream();
			StreamTokenizer st = new StreamTokenizer(in);

			st.wordChars(':', ':');
			st.nextToken();
			in.close();
			return st.sval;

		} catch (MalformedURLException e) {

			throw new URI.Malformed(uri.toString());

		} catch (IOException e1) {

			throw new URI.ConnectionFail();
		}

	}
}
