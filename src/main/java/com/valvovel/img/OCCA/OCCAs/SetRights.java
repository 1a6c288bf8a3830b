/*
 * CORBA object reference type for the SetRights operations.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.portable.IDLEntity;

public interface SetRights
    extends SetRightsOperations, org.omg.CORBA.Object, IDLEntity
{
}
