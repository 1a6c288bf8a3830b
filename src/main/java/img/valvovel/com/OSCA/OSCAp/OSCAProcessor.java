package img.valvovel.com.OSCA.OSCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessor;

import org.omg.CORBA.CORBject;

/**
* img/valvovel/com/OSCA/OSCAp/OSCAProcessor.java
*  
* Interface "OSCAProcessor"
*/
public interface OSCAProcessor
    extends CORBject
    , OCAProcessor
{
} // interface OSCAProcessor
