/*
 * Remote OSCA dimension type joining OCADimension operations with CORBject.
 */
package OSCA;

import org.omg.CORBA.CORBject;

public interface OSCADimension
	extends OCA.OCADimension, CORBject {}
