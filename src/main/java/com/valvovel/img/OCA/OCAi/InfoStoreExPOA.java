/*
 * Server-side dispatcher for InfoStoreEx. _invoke looks up the incoming operation name in a sorted
 * table and passes the request to a private _OB_op_ method. Each of those methods reads the
 * arguments in order from the request, calls the matching abstract method that a subclass
 * implements, and writes the status and out values into a reply. An oca_abuse thrown by the
 * implementation becomes an exception reply. _all_interfaces reports both the derived and the base
 * repository id, so the servant is accepted as either type.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "InfoStoreEx".
 */

public abstract class InfoStoreExPOA extends org.omg.PortableServer.Servant
    implements InvokeHandler, InfoStoreExOperations
{
    /**
     * Turns the servant's activated reference into an InfoStoreEx through
     * InfoStoreExHelper.narrow.
     */
    public InfoStoreEx _this() {
        return InfoStoreExHelper.narrow( super._this_object() );
    }

    public InfoStoreEx _this(ORB orb) {
        return InfoStoreExHelper.narrow( super._this_object(orb) );
    }

    /**
     * Derived id first, then the base InfoStore id. These are what _all_interfaces hands back
     * whatever poa and objectId it is given.
     */
    static final String [] _ob_ids_ = {
        "IDL:OCA/OCAi/InfoStoreEx:3.0",
        "IDL:OCA/OCAi/InfoStore:3.0"};

    public String[] _all_interfaces(POA poa, byte [] objectId) {
        return _ob_ids_;

    }

    /**
     * Any name missing from opsList, including a misspelling or a different case, ends in
     * BAD_OPERATION.
     */
    public OutputStream _invoke(final String opName, final InputStream in, final ResponseHandler rh) {
        int _opsIndx = 0;
        // sorted for the binary search below
        final String[] opsList = { 

            "commit",
"free",
"prepare_commit",
"query",
"queryEx",
"register_query",
"unregister_query" };
        // _high is exclusive, so the search covers opsList[_low.._high-1]. For "queryEx": mid 3
        // "query" sorts lower, so _low becomes 4. Then mid 5 "register_query" sorts higher, so
        // _high becomes 5. Then mid 4 matches.
        int _low = 0, _high = opsList.length, _curr = -1;
        do {
            int _mid = (_low + _high) / 2;
            int _comp = opsList[ _mid ].compareTo(opName);
            if (_comp == 0) {
                _curr = _mid;
                break;
            }
            if (_comp > 0) {
                _high = _mid;
            } else {
                _low = _mid + 1;
            }
        } while ( _low < _high );
        // Remains -1 when the loop ends with no match.
        _opsIndx = _curr; // 0-based index
        if (_opsIndx == -1) {
            throw new BAD_OPERATION();
        }

        // The case numbers are positions in the sorted opsList, not declaration order, which is
        // why queryEx is 4. Inserting a name shifts every later index, and those cases must be
        // renumbered to match.
        switch (_opsIndx) {
            // InfoStore
            case 0: // commit
            {
                return _OB_op_commit( in, rh );
            }
            case 1: // free
            {
                return _OB_op_free( in, rh );
            }
            case 2: // prepare_commit
            {
                return _OB_op_prepare_commit( in, rh );
            }
            case 3: // query
            {
                return _OB_op_query( in, rh );
            }
            case 5: // register_query
            {
                return _OB_op_register_query( in, rh );
            }
            case 6: // unregister_query
            {
                return _OB_op_unregister_query( in, rh );
            }
            // InfoStoreEx
            case 4: // queryEx
            {
                return _OB_op_queryEx( in, rh );
            }
            default:
            {
            }
        }
        throw new BAD_OPERATION();
    }

    /**
     * Reads the hREQUEST handle, then the object sequence. The reply carries the status followed
     * by error_objects.value, which the implementation must fill.
     */
    private OutputStream _OB_op_commit(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = com.valvovel.img.OCA.hREQUESTHelper.read( in );
            info_wire_ob [] objects = InfoWireObjectsHelper.read( in );
            InfoWireObjectsHolder error_objects = new InfoWireObjectsHolder();
            int status = this.commit( cookie , objects , error_objects );
            out = rh.createReply();
            out.write_long( status );
            InfoWireObjectsHelper.write( out , error_objects.value );
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    /**
     * Reads no arguments and sends an empty reply. There is no try block, so no oca_abuse reply
     * can come from here.
     */
    private OutputStream _OB_op_free(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        this.free(  );
        out = rh.createReply();
        return out;
    }

    /**
     * Reads the handle as a plain long, not through a handle helper. The reply carries the status,
     * then ids.value.
     */
    private OutputStream _OB_op_prepare_commit(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = in.read_long();
            InfoWireObjectIDsHolder ids = new InfoWireObjectIDsHolder();
            int status = this.prepare_commit( cookie , ids );
            out = rh.createReply();
            out.write_long( status );
            InfoWireObjectIDsHelper.write( out , ids.value );
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    /**
     * Arguments arrive as the hQUERY handle, then a wide string. The reply holds the status, then
     * the objects sequence.
     */
    private OutputStream _OB_op_query(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = com.valvovel.img.OCA.hQUERYHelper.read( in );
            String query = in.read_wstring();
            InfoWireObjectsHolder objects = new InfoWireObjectsHolder();
            int status = this.query( cookie , query , objects );
            out = rh.createReply();
            out.write_long( status );
            InfoWireObjectsHelper.write( out , objects.value );
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    /**
     * Same input as query. The reply holds the status, the objects sequence, then the iterator
     * reference, in that fixed order.
     */
    private OutputStream _OB_op_queryEx(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = com.valvovel.img.OCA.hQUERYHelper.read( in );
            String query = in.read_wstring();
            InfoWireObjectsHolder objects = new InfoWireObjectsHolder();
            InfoObjectWireIteratorHolder iterator = new InfoObjectWireIteratorHolder();
            int status = this.queryEx( cookie , query , objects , iterator );
            out = rh.createReply();
            out.write_long( status );
            InfoWireObjectsHelper.write( out , objects.value );
            InfoObjectWireIteratorHelper.write( out , iterator.value );
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    /**
     * After the handle and query string come a long, passed to the implementation as lInterval,
     * and a listener reference. Only the status is sent back.
     */
    private OutputStream _OB_op_register_query(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = com.valvovel.img.OCA.hQUERYHelper.read( in );
            String query = in.read_wstring();
            int optional = in.read_long();
            InfoCollectionListener listener = InfoCollectionListenerHelper.read( in );
            int status = this.register_query( cookie , query , optional , listener );
            out = rh.createReply();
            out.write_long( status );
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    /**
     * Sends an empty reply on success. Only oca_abuse is turned into an exception reply here;
     * other exceptions pass out of this method.
     */
    private OutputStream _OB_op_unregister_query(final InputStream in, final ResponseHandler rh) {
        OutputStream out = null;
        try {
            int cookie = com.valvovel.img.OCA.hQUERYHelper.read( in );
            this.unregister_query( cookie );
            out = rh.createReply();
        }
        catch( com.valvovel.img.OCA.oca_abuse except ) {
            out = rh.createExceptionReply();
            com.valvovel.img.OCA.oca_abuseHelper.write( out , except );
        }
        return out;
    }

    public abstract int query(int hQuery, String qString, InfoWireObjectsHolder objects) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract int register_query(int hQuery, String qString, int lInterval, InfoCollectionListener listener) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract void unregister_query(int hQuery) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract int commit(int handle, info_wire_ob [] objects, InfoWireObjectsHolder error_objects) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract int prepare_commit(int handle, InfoWireObjectIDsHolder ids) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract void free();

    public abstract int queryEx(int hQuery, String qString, InfoWireObjectsHolder objects, InfoObjectWireIteratorHolder iter) throws com.valvovel.img.OCA.oca_abuse ;
}
