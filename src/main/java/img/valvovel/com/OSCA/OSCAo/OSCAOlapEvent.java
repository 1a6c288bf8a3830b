/*
 * Declares OSCAOlapEvent as CORBject plus OCAOlapEvent, adding no members.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCAOlapEvent;

import org.omg.CORBA.CORBject;

public interface OSCAOlapEvent extends CORBject, OCAOlapEvent {

}
