/*
 * Object-reference type for DTSRequest, combining its operations with CORBA object behaviour and
 * two short error codes.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.portable.IDLEntity;

public interface DTSRequest extends DTSRequestOperations, org.omg.CORBA.Object, IDLEntity 
{
  public static final short ERR_UNDEFINED = (short)(0);
  public static final short ERR_INVALIDPARAMS = (short)(1);
} // interface DTSRequest
