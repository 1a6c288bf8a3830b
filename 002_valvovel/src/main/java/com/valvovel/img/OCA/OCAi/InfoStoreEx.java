package com.valvovel.img.OCA.OCAi;

import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "InfoStoreEx".
 */

public interface InfoStoreEx extends InfoStoreExOperations, InfoStore, IDLEntity {
}
