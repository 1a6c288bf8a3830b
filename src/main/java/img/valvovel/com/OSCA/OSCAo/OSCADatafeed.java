/*
 * Combines the org.omg.CORBA.CORBject contract with OCADatafeed and adds no operations of its own.
 */
package img.valvovel.com.OSCA.OSCAo;

public interface OSCADatafeed
        extends org.omg.CORBA.CORBject, img.valvovel.com.OCA.OCAo.OCADatafeed
{


}
