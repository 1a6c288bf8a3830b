/*
 * Object reference type joining DTSInformationOperations with CORBA object identity, plus two
 * short error-code constants.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.portable.IDLEntity;

public interface DTSInformation extends DTSInformationOperations,
										org.omg.CORBA.Object,
										IDLEntity
{
	// ExceptionTypes
	final short ERR_UNDEFINED		= 0;
	final short ERR_INVALIDPARAMS	= 1;
}
