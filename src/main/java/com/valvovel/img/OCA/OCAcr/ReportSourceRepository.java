/*
 * Joins the repository operations with CORBA object identity. It defines an interface number and
 * five error codes, running from 4864, which equals 19 times 256.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.portable.IDLEntity;

public interface ReportSourceRepository
	extends ReportSourceRepositoryOperations, org.omg.CORBA.Object, IDLEntity
{
    /* constants */
    public final static short interface_num = 19;

    public final static short ERR_UNDEFINED = 4864;

    public final static short ERR_ACCESS_DENY = 4865;

    public final static short ERR_RESOURCESLIMIT = 4866;

    public final static short ERR_NOPAGESERVERS = 4867;

    public final static short ERR_OUTOFMEM = 4868;
}
