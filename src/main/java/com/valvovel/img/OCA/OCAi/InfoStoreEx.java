package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.portable.IDLEntity;

/**
 *	Generated from IDL interface "InfoStoreEx".
 */

public interface InfoStoreEx extends InfoStoreExOperations, InfoStore, IDLEntity {
}
