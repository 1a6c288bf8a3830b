/*
 * Joins the logon operations with CORBA object and IDL entity typing.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.portable.IDLEntity;

public abstract interface Logon extends LogonOperations, org.omg.CORBA.Object, IDLEntity {}
