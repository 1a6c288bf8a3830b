/*
 * Extends Logon with the LogonWithTokenEx operation as a CORBA object type.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface LogonEx extends LogonExOperations, Logon, IDLEntity {}
