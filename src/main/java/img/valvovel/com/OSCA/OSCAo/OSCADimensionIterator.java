/*
 * Combines CORBject and OCADimensionIterator into one interface with no added operations.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIterator;

import org.omg.CORBA.CORBject;

public interface OSCADimensionIterator
    extends CORBject, OCADimensionIterator
{
}
