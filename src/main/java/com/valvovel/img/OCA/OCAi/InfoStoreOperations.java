/*
 * Defines the InfoStore calls. Every call except free returns an int status, and holders carry out
 * values.
 */
package com.valvovel.img.OCA.OCAi;

/**
 *	Generated from IDL interface "InfoStore".
 */

public interface InfoStoreOperations {
    /**
     * objects is filled by the implementation and sent back after the status.
     */
    public abstract int query(int hQuery, String qString, InfoWireObjectsHolder objects) throws com.valvovel.img.OCA.oca_abuse ;
    /**
     * lInterval and listener are taken as given and kept with the query handle.
     */
    public abstract int register_query(int hQuery, String qString, int lInterval, InfoCollectionListener listener) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract void unregister_query(int hQuery) throws com.valvovel.img.OCA.oca_abuse ;
    /**
     * The objects to commit go in. Those reported back are returned in error_objects.
     */
    public abstract int commit(int handle, info_wire_ob [] objects, InfoWireObjectsHolder error_objects) throws com.valvovel.img.OCA.oca_abuse ;
    public abstract int prepare_commit(int handle, InfoWireObjectIDsHolder ids) throws com.valvovel.img.OCA.oca_abuse ;
    /**
     * Takes no arguments, returns nothing and declares no oca_abuse.
     */
    public abstract void free();
}
