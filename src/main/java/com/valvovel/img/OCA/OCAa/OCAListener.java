/*
 * Remote listener type that joins the listener operations with a CORBA object reference.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.portable.IDLEntity;

public interface OCAListener
	extends OCAListenerOperations, org.omg.CORBA.Object, IDLEntity
{
}
