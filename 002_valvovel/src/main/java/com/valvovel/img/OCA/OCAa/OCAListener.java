package com.valvovel.img.OCA.OCAa;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * Combines listener operations with CORBA object identity so a reference can be passed remotely.
 */
public interface OCAListener
	extends OCAListenerOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
