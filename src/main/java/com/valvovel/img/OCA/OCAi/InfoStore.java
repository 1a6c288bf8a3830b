/*
 * Declares the remote store type, which joins the calls in InfoStoreOperations with the CORBA
 * object contract, and fixes its short error codes. Each ERR_ code puts interface_num in the high
 * byte and a running index in the low byte.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "InfoStore".
 */

public interface InfoStore extends InfoStoreOperations, org.omg.CORBA.Object, IDLEntity {
    /**
     * Interface number 0x1e. It reappears as the high byte of every ERR_ constant below, because
     * 0x1e << 8 gives the base 0x1e00.
     */
    static final short interface_num = ( short )0x001e;

    /**
     * First of 30 consecutive codes, 0x1e00 through 0x1e1d. The low byte is the index, so
     * ERR_OBJECT_UPDATE at 0x1e0a is index 10.
     */
    static final short ERR_UNDEFINED = ( short )0x1e00;

    static final short ERR_SECURITY_VIOLATION = ( short )0x1e01;

    static final short ERR_COMMIT = ( short )0x1e02;

    static final short ERR_BAD_QUERYSTRING = ( short )0x1e03;

    static final short ERR_MEM_ALLOCATION = ( short )0x1e04;

    static final short ERR_OBJECT_NONEXIST = ( short )0x1e05;

    static final short ERR_OBJECT_NAME = ( short )0x1e06;

    static final short ERR_OBJECT_DUP_NAME = ( short )0x1e07;

    static final short ERR_OBJECT_CREATE = ( short )0x1e08;

    static final short ERR_OBJECT_DELETE = ( short )0x1e09;

    static final short ERR_OBJECT_UPDATE = ( short )0x1e0a;

    static final short ERR_OBJECT_MOVE = ( short )0x1e0b;

    static final short ERR_OBJECT_SYSTEM = ( short )0x1e0c;

    static final short ERR_OBJECT_RETRIEVE = ( short )0x1e0d;

    static final short ERR_OBJECT_PARENT = ( short )0x1e0e;

    static final short ERR_INSTANCE_UPDATE = ( short )0x1e0f;

    static final short ERR_INSTANCE_NONEXIST = ( short )0x1e10;

    static final short ERR_INSTANCE_SCHEDULE = ( short )0x1e11;

    static final short ERR_RIGHT_CREATE = ( short )0x1e12;

    static final short ERR_RIGHT_DELETE = ( short )0x1e13;

    static final short ERR_RIGHT_MOVE = ( short )0x1e14;

    static final short ERR_RIGHT_INSTANCEOP = ( short )0x1e15;

    static final short ERR_RIGHT_UPDATEOBJECT = ( short )0x1e16;

    static final short ERR_RIGHT_UPDATEINSTANCE = ( short )0x1e17;

    static final short ERR_RIGHT_SCHEDULE = ( short )0x1e18;

    static final short ERR_GROUP_UPDATE = ( short )0x1e19;

    static final short ERR_FAVORITE_DELETE = ( short )0x1e1a;

    static final short ERR_FAVORITE_CREATE = ( short )0x1e1b;

    static final short ERR_FAVORITE_MOVE = ( short )0x1e1c;

    /**
     * Index 29 (0x1d), the last code. The next free value in this run is 0x1e1e.
     */
    static final short ERR_INSTANCE_PLUGIN = ( short )0x1e1d;
}
