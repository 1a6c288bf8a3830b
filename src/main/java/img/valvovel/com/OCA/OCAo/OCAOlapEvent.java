/*
 * Extends OCAEvent with a connection() accessor and two implicitly static final constants.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAEvent;

public interface OCAOlapEvent 
	extends org.omg.CORBA.CORBject, OCAEvent
{

    public OCAConnection connection();
    
    boolean connection$readonly = true;

    short ERR_UNDEFINED = 0;

}
