/*
 * Remote reference type joining Session operations with CORBA Object behaviour.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.portable.IDLEntity;

public interface Session
    extends SessionOperations, org.omg.CORBA.Object, IDLEntity
{
}
