/*
 * Remote OSCA dimension iterator joining OCADimensionIterator with CORBject.
 */
package OSCA;

import org.omg.CORBA.CORBject;

public interface OSCADimensionIterator
	extends OCA.OCADimensionIterator, CORBject {}
