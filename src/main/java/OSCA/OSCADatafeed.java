/*
 * Merges CORBject with OCADatafeed's operations under OSCA, adding nothing.
 */
package OSCA;

import OCA.OCADatafeed;

import org.omg.CORBA.CORBject;

public interface OSCADatafeed extends CORBject, OCADatafeed
{
} // interface OSCADatafeed
