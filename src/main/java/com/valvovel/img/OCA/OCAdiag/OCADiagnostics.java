package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.portable.IDLEntity;

/**
* Interface definition : OCADiagnostics<br>
* Generated from IDL definition of interface "OCADiagnostics"
*/


public interface OCADiagnostics
	extends OCADiagnosticsOperations, org.omg.CORBA.Object, IDLEntity
{
	/**
	* OID: IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnostics:1.0
	*/
	static final float SCHEMA = 1.0f;
	/**
	 * Error codes start at interface_num times 256, for example 23 * 256 = 5888, followed by
	 * consecutive codes.
	 */
	static final short interface_num = 23;
	static final short ERR_UNDEFINED = 5888;
	static final short ERR_CONN_FAILED = 5889;
	static final short ERR_NO_SUCH_LISTENER = 5890;
	static final short ERR_BAD_TOPIC = 5891;
	static final short ERR_BAD_VERBOSITY = 5892;
}
