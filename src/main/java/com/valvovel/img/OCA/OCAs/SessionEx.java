/*
 * Remote reference type for SessionEx, usable anywhere a Session is.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.portable.IDLEntity;

public interface SessionEx
    extends SessionExOperations, Session, IDLEntity
{
}
