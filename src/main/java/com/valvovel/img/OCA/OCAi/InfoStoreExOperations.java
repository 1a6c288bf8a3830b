/*
 * Adds queryEx to the InfoStoreOperations calls.
 */
package com.valvovel.img.OCA.OCAi;

/**
 *	Generated from IDL interface "InfoStoreEx".
 */

public interface InfoStoreExOperations extends InfoStoreOperations {
    /**
     * Besides objects, fills iter, and both are returned next to the int status.
     */
    public abstract int queryEx(int hQuery, String qString, InfoWireObjectsHolder objects, InfoObjectWireIteratorHolder iter) throws com.valvovel.img.OCA.oca_abuse ;
}
