/*
 * Combines the listener operations with CORBA object identity for references.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.portable.IDLEntity;

public interface ReportPageListener
	extends ReportPageListenerOperations, org.omg.CORBA.Object, IDLEntity
{
}
