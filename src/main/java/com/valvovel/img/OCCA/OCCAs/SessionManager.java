/*
 * CORBA object reference type joining the SessionManager operations with org.omg.CORBA.Object.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.portable.IDLEntity;

public interface SessionManager
    extends SessionManagerOperations, org.omg.CORBA.Object, IDLEntity
{
}
