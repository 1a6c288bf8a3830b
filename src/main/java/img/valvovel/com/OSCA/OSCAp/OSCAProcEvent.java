package img.valvovel.com.OSCA.OSCAp;

import img.valvovel.com.OCA.OCAp.OCAProcEvent;

import org.omg.CORBA.CORBject;

/**
* img/valvovel/com/OSCA/OSCAp/OSCAProcEvent.java
*
* Interface "OSCAProcEvent"
*/
public interface OSCAProcEvent
    extends CORBject
    , OCAProcEvent
{
} // interface OSCAProcEvent
