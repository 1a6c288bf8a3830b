/*
 * Declares OSCAStructure as CORBject plus OCAStructure, adding no members.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCAStructure;

import org.omg.CORBA.CORBject;

public interface OSCAStructure extends CORBject, OCAStructure {

}
