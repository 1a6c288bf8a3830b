/*
 * Servant base for the cache controller: a subclass supplies the abstract operations, and _invoke
 * dispatches each incoming request by operation name. _invoke locates the name in a sorted table
 * by binary search, and the matching _OB_op_ method unmarshals arguments in declaration order,
 * calls the abstract operation and writes a reply, with the int status for the batch operations.
 * Only the CommitBatch reply can carry a SecAbuseException instead. _this returns this servant's
 * reference narrowed to CacheController.
 */
package com.valvovel.img.OCCA.OCCAs;

public abstract class  CacheControllerPOA 
		extends org.omg.PortableServer.Servant
		implements org.omg.CORBA.portable.InvokeHandler, CacheControllerOperations {
	/**
	 * Narrowing goes through CacheControllerHelper.narrow, so the result is either the object
	 * itself, when it already implements CacheController, or a stub sharing its delegate.
	 */
	public CacheController _this() { 
		return CacheControllerHelper.narrow(super._this_object());
	}

	public CacheController _this(org.omg.CORBA.ORB orb) { 
		return CacheControllerHelper.narrow(super._this_object(orb));
	}

	/**
	 * Repository IDs this servant supports, returned unchanged by _all_interfaces for any POA and
	 * object ID; the single entry equals CacheControllerHelper.id(), which narrow checks with
	 * _is_a.
	 */
	static final String[] _ob_ids_ = {
		"IDL:OCCA/OCCAs/CacheController:3.0"
	};

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return _ob_ids_;
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {
		// Must stay sorted by String.compareTo for the binary search below, and each position must
		// match its case in the switch; lowercase "free" sorts last because compareTo places
		// uppercase letters before lowercase, and inserting a name shifts every later index.
		String _ob_names[] = {
			"AdmLoadCacheRightBool",
			"AdmLoadCacheRightDWord",
			"AdmLoadCacheRightString",
			"BeginBatch",
			"CommitBatch",
			"LoadCacheRightBool",
			"LoadCacheRightDWord",
			"LoadCacheRightString",
			"RollbackBatch",
			"free"
		};
		
		// Stays -1 when no name matches, which skips every case and reaches BAD_OPERATION.
		int _ob_index=-1;
	    int _ob_left = 0;
	    int _ob_right = _ob_names.length;
	    int _ob_m;
	    int _ob_res;
	    // Searches the half-open range from left to right; for "CommitBatch" with 10 names, m=5
	    // gives "LoadCacheRightBool", which is greater, so right=5, m=2 gives
	    // "AdmLoadCacheRightString", which is smaller, so left=3, and m=4 matches, giving index 4.
	    while(_ob_left < _ob_right){
	        _ob_m = (_ob_left + _ob_right)/2;
	        _ob_res = _ob_names[_ob_m].compareTo(opName);
	        if(_ob_res == 0) {
	            _ob_index = _ob_m;
	    		break;
	    	}
	        else if(_ob_res > 0){
	    		_ob_right = _ob_m;
	    	}
	        else{
	    		_ob_left = _ob_m + 1;
	    	}
		}

		switch(_ob_index) {
		case 0:
			return _OB_op_AdmLoadCacheRightBool(in, handler);
		case 1:
			return _OB_op_AdmLoadCacheRightDWord(in, handler);
		case 2:
			return _OB_op_AdmLoadCacheRightString(in, handler);
		case 3:
			return _OB_op_BeginBatch(in, handler);
		case 4:
			return _OB_op_CommitBatch(in, handler);
		case 5:
			return _OB_op_LoadCacheRightBool(in, handler);
		case 6:
			return _OB_op_LoadCacheRightDWord(in, handler);
		case 7:
			return _OB_op_LoadCacheRightString(in, handler);
		case 8:
			return _OB_op_RollbackBatch(in, handler);
		case 9:
			return _OB_op_free(in, handler);
		}
		// Reached for any operation name not in the table.
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_AdmLoadCacheRightBool(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		// read_ulong already returns a Java int, so IDs above 2147483647 arrive negative, for
		// example 4294967295 as -1.
		int _ob_a0 = (int)in.read_ulong();
		// Three wide strings follow the ID: user, right and the extra admin right, read in the
		// order the caller marshalled them.
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		String _ob_a3 = in.read_wstring();
		AdmLoadCacheRightBool(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
		// A void operation gets a reply with no body, created only after the call has returned.
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_AdmLoadCacheRightDWord(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		int _ob_a0 = (int)in.read_ulong();
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		String _ob_a3 = in.read_wstring();
		AdmLoadCacheRightDWord(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_AdmLoadCacheRightString(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		int _ob_a0 = (int)in.read_ulong();
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		String _ob_a3 = in.read_wstring();
		AdmLoadCacheRightString(_ob_a0,_ob_a1,_ob_a2,_ob_a3);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_BeginBatch(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		// BeginBatch takes no arguments, so nothing is read from the request stream.
		int _ob_r = BeginBatch();
		out = handler.createReply();
		// The int result goes into the reply stream, which exists only once createReply has been
		// called.
		STATUSHelper.write(out,_ob_r);
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_CommitBatch(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		// Only SecAbuseException is caught and turned into an exception reply carrying the
		// marshalled exception; any other exception propagates out of _invoke.
		try {
			int _ob_r = CommitBatch();
			out = handler.createReply();
			STATUSHelper.write(out,_ob_r);
		} catch (com.valvovel.img.OCCA.OCCAs.SecAbuseException ex) {
			out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(out, ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_LoadCacheRightBool(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		// Same layout as the admin form, without the final wide string.
		int _ob_a0 = (int)in.read_ulong();
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		LoadCacheRightBool(_ob_a0,_ob_a1,_ob_a2);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_LoadCacheRightDWord(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		int _ob_a0 = (int)in.read_ulong();
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		LoadCacheRightDWord(_ob_a0,_ob_a1,_ob_a2);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_LoadCacheRightString(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		int _ob_a0 = (int)in.read_ulong();
		String _ob_a1 = in.read_wstring();
		String _ob_a2 = in.read_wstring();
		LoadCacheRightString(_ob_a0,_ob_a1,_ob_a2);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_RollbackBatch(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		int _ob_r = RollbackBatch();
		out = handler.createReply();
		STATUSHelper.write(out,_ob_r);
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_free(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) {		org.omg.CORBA.portable.OutputStream out = null;
		// free takes no arguments and gets an empty reply; what it releases is left to the
		// implementation.
		free();
		out = handler.createReply();
		return out;
	}

	// methods corresponding to defined IDL attributes and operations
	public abstract int BeginBatch();

	/**
	 * Implementations supply these; the dispatch methods above call them after unmarshalling, and
	 * a SecAbuseException from CommitBatch becomes an exception reply.
	 */
	public abstract int CommitBatch() throws com.valvovel.img.OCCA.OCCAs.SecAbuseException
		;

	public abstract int RollbackBatch();

	public abstract void LoadCacheRightBool(
		int ID,
		String inUser,
		String inRight );

	public abstract void LoadCacheRightDWord(
		int ID,
		String inUser,
		String inRight );

	public abstract void LoadCacheRightString(
		int ID,
		String inUser,
		String inRight );

	public abstract void AdmLoadCacheRightBool(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void AdmLoadCacheRightDWord(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void AdmLoadCacheRightString(
		int ID,
		String inUser,
		String inRight,
		String appRight );

	public abstract void free();
}
