package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.portable.IDLEntity;

/**
* Interface definition : OCADiagnosticsListener<br>
* Generated from IDL definition of interface "OCADiagnosticsListener"
*/


public interface OCADiagnosticsListener
	extends OCADiagnosticsListenerOperations, org.omg.CORBA.Object, IDLEntity
{
	/**
	* OID: IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsListener:1.0
	*/
	static final short interface_num = 21;
	/**
	 * Uses the same numbering as the diagnostics interface: 21 * 256 = 5376.
	 */
	static final short ERR_UNDEFINED = 5376;
}
