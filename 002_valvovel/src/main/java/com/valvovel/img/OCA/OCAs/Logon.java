package com.valvovel.img.OCA.OCAs;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * Remote Logon object type, combining its operations with the CORBA object contract.
 */
public abstract interface Logon extends LogonOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity {}
