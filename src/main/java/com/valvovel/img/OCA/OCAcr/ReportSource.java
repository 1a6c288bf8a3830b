/*
 * Joins the report source operations with CORBA object identity. It defines an interface number
 * and six error codes, consecutive from 4608, which equals 18 times 256.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.portable.IDLEntity;

public interface ReportSource
	extends ReportSourceOperations, org.omg.CORBA.Object, IDLEntity
{
    /* constants */
    public final static short interface_num = 18;

    public final static short ERR_UNDEFINED = 4608;

    public final static short ERR_NOLISTENER = 4609;

    public final static short ERR_TOOMANYTHREADS = 4610;

    public final static short ERR_SECURITY = 4611;

    public final static short ERR_OUTOFRESOURCES = 4612;

    public final static short ERR_RPTCLOSED = 4613;
}
