/*
 * Resolves URIs whose server path is a dot-separated name registered in a CORBA Naming Service.
 * getStructure splits the path into NameComponents and passes them, with the naming-service IOR,
 * to CORBAConnection. getObjectIOR walks the naming contexts itself through a JacORB ORB, matching
 * each component case-insensitively, and returns the stringified reference. The naming-service IOR
 * is a static field shared by every instance; while it is null, getObjectIOR falls back to the
 * ORB's initial NameService reference.
 */
package com.valvovel.img.oca.uri;

import com.valvovel.img.oca.corba.CORBAConnection;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIterator;
import org.omg.CosNaming.BindingIteratorOutHolder;
import org.omg.CosNaming.BindingListSequenceOutHolder;
import org.omg.CosNaming.BindingOutHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

public class OSCA_IIOP_SchemeHandler implements URI.SchemeHandler {

	/**
	 * Static, so setNameService affects every handler instance; null until set.
	 */
	private static String nsIOR;

	public OSCA_IIOP_SchemeHandler() {}

	/**
	* Returns the IOR of the Naming Service we are using to lookup names.
	* @return null if we have not yet been set.
	*/
	public static String getNameService() {
		return nsIOR;
	}

	/**
	* Sets IOR of the CORBA Naming Service to use to resolve this URI
	*/
	public static void setNameService(String nsIOR) {
		OSCA_IIOP_SchemeHandler.nsIOR = nsIOR;
	}

	public Structure getStructure(URI uri, URIEncryption enc) throws URI.Malformed, URI.ConnectionFail {

		try {

			NameComponent[] names;

			String serverStr = uri.getServerPath();

			Vector names_vec = new Vector();

			int current = 0;
			// "a.b.c" gives a, b, c; "a..b" gives a, empty, b; a trailing dot adds nothing, and an
			// empty path gives no components.
			while (current < serverStr.length()) {

				int iDot = serverStr.indexOf('.', current);

				if (iDot == -1) {
					iDot = serverStr.length();
				}

				names_vec.addElement(serverStr.substring(current, iDot));

				current = iDot + 1;
			}

			names = new NameComponent[names_vec.size()];
			for (int i = 0; i < names_vec.size(); i++) {
				names[i] = new NameComponent((String)names_vec.elementAt(i), "");
			}

			Connection conn = new CORBAConnection(nsIOR, names, uri.toString(), enc);

			if (uri.getFragment() != null) {

				return conn.getStructure(uri.getFragment());

			} else {
				return conn.getStructures()[0];
			}

		} catch (CORBAConnection.ConnectionException e2) {

			throw new URI.ConnectionFail();
		}
	}

	/**
	* Returns the IOR referenced by the specified URI
	*/
	public String getObjectIOR(URI uri) throws URI.Malformed, URI.ConnectionFail {

		boolean debug = true;

		try {

			NameComponent[] names = getNameComponents(uri);

			org.omg.CORBA.Object obj = null;

			if (debug) System.out.println("Initializing ORB");

			// The cast needs the ORB implementation to be JacORB; any other ORB class causes a
			// ClassCastException.
			jacorb.Orb.Orb orb = (jacorb.Orb.Orb) ORB.init((String[]) null, (Properties) null);

			if (nsIOR == null) {
				obj = orb.resolve_initial_references("NameService");
			} else {
				obj = orb.string_to_object(nsIOR);
			}

			NamingContext nContext = NamingContextHelper.narrow(obj);

			// walk the naming contexts, matching each name component case-insensitively
			for (int i = 0; i < names.length; i++) {

				BindingListSequenceOutHolder bl = new BindingListSequenceOutHolder();
				BindingIteratorOutHolder bi = new BindingIteratorOutHolder();
				BindingOutHolder b = new BindingOutHolder();

				String target = names[i].id.toLowerCase();

				// Asking for zero bindings up front makes every binding arrive through the
				// iterator below.
				nContext.list(0, bl, bi);

				BindingIterator biObj = bi.get_ref();

				// Cleared before each level so the check after the loop sees whether this
				// component matched.
				obj = null;

				while (biObj.next_one(b)) {

					Binding b2 = b.value();

					// Only the id of the first name component of each binding is compared; kind is
					// ignored.
					String name = b2.binding_name[0].id.toLowerCase();

					if (debug) System.out.println("resolving "+i+" "+target+":"+name);

					if (name.equals(target)) {

						obj = nContext.resolve(b2.binding_name);

						// Narrowing happens only while components remain, since the last match is
						// the target object and need not be a context.
						if (i < names.length-1) {
							nContext = NamingContextHelper.narrow(obj);
						}
						break;
					}

				}

				if (obj == null) throw new URI.ConnectionFail();
			}

			if (debug) System.out.println("Object ref: "+obj+" string: "+orb.object_to_string(obj));
			return orb.object_to_string(obj);

		} catch (MalformedURLException e) {

			throw new URI.Malformed(uri.toString());

		} catch (IOException e1) {

			throw new URI.ConnectionFail();
		}

	}

	/**
	 * Uses the same dot splitting as getStructure.
	 */
	private NameComponent[] getNameComponents(URI uri) throws MalformedURLException {

		NameComponent[] names;

		String serverStr = uri.getServerPath();

		Vector names_vec = new Vector();

		int current = 0;
		while (current < serverStr.length()) {

			int iDot = serverStr.indexOf('.', current);

			if (iDot == -1) {
				iDot = serverStr.length();
			}

			names_vec.addElement(serverStr.substring(current, iDot));

			current = iDot + 1;
		}

		names = new NameComponent[names_vec.size()];
		for (int i = 0; i < names_vec.size(); i++) {
			names[i] = new NameComponent((String)names_vec.elementAt(i), "");
		}

		return names;
	}

}
