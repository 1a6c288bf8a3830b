/*
 * Declares no members of its own; it joins CORBject and OCAActivator into one type.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OCA.OCAact.OCAActivator;

import org.omg.CORBA.CORBject;

public interface OSCAActivator extends
   CORBject,
   OCAActivator
{
}
