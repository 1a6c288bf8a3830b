/*
 * Client-side FileTransfer reference type that combines the operations with CORBA object behaviour
 * and holds the schema, interface number and error code constants.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.portable.IDLEntity;

public interface FileTransfer extends FileTransferOperations, org.omg.CORBA.Object, IDLEntity {
    public static final float SCHEMA = (float)1.0;
    public static final short interface_num = (short)28;
    public static final short ERR_UNDEFINED = (short)7168;
    public static final short ERR_NO_ACCESS = (short)7169;
    public static final short ERR_NO_ENTITY = (short)7170;
} // interface FileTransfer
