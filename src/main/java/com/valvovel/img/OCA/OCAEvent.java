/*
 * Declares the OCAEvent reference type, combining its operations with CORBA object behaviour, plus
 * two short constants.
 */
package com.valvovel.img.OCA;


public interface OCAEvent extends OCAEventOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
  static final short interface_num = (short)3;
  static final short ERR_UNDEFINED = (short)768;
} // interface OCAEvent
