package com.valvovel.img.OCA.OCAcr;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * Object reference for a page listener; its methods come from ReportPageListenerOperations.
 */
public interface ReportPageListener
	extends ReportPageListenerOperations, com.crystaldecisions.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
