/*
 * Combines CORBject and OCADimension into one interface with no added operations.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCADimension;

import org.omg.CORBA.CORBject;

public interface OSCADimension
    extends CORBject, OCADimension
{
}
