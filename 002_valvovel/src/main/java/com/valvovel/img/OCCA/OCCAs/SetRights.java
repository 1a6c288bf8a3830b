package com.valvovel.img.OCCA.OCCAs;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SetRights
    extends SetRightsOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
