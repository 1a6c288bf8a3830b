/*
 * Callback interface for a data iterator's events; ERR_UNDEFINED is an error-code constant, and
 * free$oneway flags free as a oneway call.
 */
package img.valvovel.com.OCA.OCAo;

public interface OCADataIteratorListener 
   extends org.omg.CORBA.CORBject
{
       short ERR_UNDEFINED = 0;
       boolean free$oneway = true;

       void free();
       void newRequestPending(int [] indices, int requestId);
       void dataPartial(int requestId, int [] indices, short errorCode, cellDatum [] cells);
       void requestComplete(int requestId);
       void aborted();
}
