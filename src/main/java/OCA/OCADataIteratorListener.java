/*
 * Declares five callback operations on a CORBject, each paired with a boolean constant named after
 * it with a $oneway suffix and set to true, plus a short ERR_UNDEFINED of 0.
 */
package OCA;

import org.omg.CORBA.CORBject;

public interface OCADataIteratorListener extends CORBject
{
    public static final short ERR_UNDEFINED = 0;

    public static final boolean dataPartial$oneway = true;

    public static final boolean newRequestPending$oneway = true;

    public static final boolean requestComplete$oneway = true;

    public static final boolean aborted$oneway = true;

    public static final boolean free$oneway = true;

    public void dataPartial(int request_id, int indexes[], short datum_offset, cellDatum results[]);

    public void newRequestPending(int indexes[], int request_id);

    public void requestComplete(int request_id);

    public void aborted();

    public void free();
}
