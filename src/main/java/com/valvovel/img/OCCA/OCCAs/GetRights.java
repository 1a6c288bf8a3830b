/*
 * Remote GetRights type: the GetRightsOperations methods plus CORBA object behaviour.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface GetRights extends GetRightsOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface GetRights
