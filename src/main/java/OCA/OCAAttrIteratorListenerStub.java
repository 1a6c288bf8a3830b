/*
 * Client-side proxy for OCAAttrIteratorListener: each method wraps its arguments with
 * Connection.wrapArg and passes them to orb.send with the operation name, an argument signature
 * and the void return signature V. The signature lists argument types in order using JVM
 * descriptor letters, and must match the order in which the skeleton's dispatch() reads them.
 */
package OCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.WString;

public class OCAAttrIteratorListenerStub extends Stub implements OCA.OCAAttrIteratorListener{

	public  String  typeId () {
		return "OCA.OCAAttrIteratorListener";
	}

    public void attrPartial (int requestId, int[] indicies, short rw, WString[] value)  {
        Object[] _args =  new Object[4];
        _args[0] = Connection.wrapArg(requestId);
        _args[1] = Connection.wrapArg(indicies);
        _args[2] = Connection.wrapArg(rw);
        _args[3] = Connection.wrapArg(value);
         try {
                // The signature covers requestId, indicies, rw and value in exactly this order.
                orb.send( this, "attrPartial", "I[IS[Ljacorb.Orb.WString;", "V", _args );
                return;
        } catch( SystemException s ) {
                // A SystemException from send is wrapped in a new SystemException and rethrown to
                // the caller.
                throw new SystemException( s );
        }
	}
    public void newRequestPending (int[] pendingReqs, int finalRequest)  {
        Object[] _args =  new Object[2];
        _args[0] = Connection.wrapArg(pendingReqs);
        _args[1] = Connection.wrapArg(finalRequest);
         try {
                orb.send( this, "newRequestPending", "[II", "V", _args );
                return;
        } catch( SystemException s ) {
                throw new SystemException( s );
        }
	}
    public void requestComplete (int requesId)  {
        Object[] _args =  new Object[1];
        _args[0] = Connection.wrapArg(requesId);
         try {
                orb.send( this, "requestComplete", "I", "V", _args );
                return;
        } catch( SystemException s ) {
                throw new SystemException( s );
        }
	}
    public void free ()  {
        // Operations without parameters pass a null argument array with an empty signature.
        Object[] _args =  null;
         try {
                orb.send( this, "free", "", "V", _args );
                return;
        } catch( SystemException s ) {
                throw new SystemException( s );
        }
	}
    public void aborted ()  {
        Object[] _args =  null;
         try {
                orb.send( this, "aborted", "", "V", _args );
                return;
        } catch( SystemException s ) {
                throw new SystemException( s );
        }
	}
}// OCAAttrIteratorListenerStub
