package OCA;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * OCAAttrIteratorListener is a call back interface that the client can implement
 * to receive asynchronous replies from the server.
 */
public interface OCAAttrIteratorListener extends CORBject {

	/** Start of Standard Operation Error Codes */
	public final static short ERR_UNDEFINED = 0;

	/** Start of used defines for one way methods */
	public static final boolean attrPartial$oneway = true;
	/**
	 * The $oneway flags mark every operation as one-way, so callers get no reply or result from
	 * these calls.
	 */
	public static final boolean newRequestPending$oneway = true;
	public static final boolean requestComplete$oneway = true;
	public static final boolean aborted$oneway = true;
	public static final boolean free$oneway = true;

	/**
	 * Delivers partial attribute values for a request.
	 */
	public void attrPartial(int requestId , int[] indicies, short rw, WString[] value );

	/**
	 * Signals that following request has been issued
	 */
	public void newRequestPending(int[] pendingReqs, int finalRequest);

	/**
	 * Signals that the previous request has been completed.
	 */
	public void requestComplete(int requesId);

	/** The iterator has been aborted by the OCA system */
	public void aborted();

	/** Remove this callback from the server */
	public void free();

}
