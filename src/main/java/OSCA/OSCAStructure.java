/*
 * Combines CORBject with OCAStructure into one remote type and declares no operations of its own.
 */
package OSCA;

import OCA.OCAStructure;

import org.omg.CORBA.CORBject;

public interface OSCAStructure extends CORBject , OCAStructure { 

}
