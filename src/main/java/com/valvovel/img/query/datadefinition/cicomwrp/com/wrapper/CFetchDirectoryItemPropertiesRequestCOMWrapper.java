/*
 * Makes a directory item properties request readable through COM-style accessors that cast the
 * inherited m_Object to IFetchDirectoryItemPropertiesRequest and forward each call. Only ID and
 * Options have put_ methods; the directory item and the property list can only be read through
 * this wrapper. The directory item is wrapped with NewCOMWrapper before it is returned. The
 * no-argument constructor wraps a newly built CFetchDirectoryItemPropertiesRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchDirectoryItemPropertiesRequestCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchDirectoryItemPropertiesRequestCOM {

    // Constructors
    public CFetchDirectoryItemPropertiesRequestCOMWrapper(
        com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest object) {

        super(object);
    }

    public CFetchDirectoryItemPropertiesRequestCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchDirectoryItemPropertiesRequest());
    }

    // IFetchDirectoryItemPropertiesRequest
    public int get_ID() {
        return ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest)m_Object).getID();
    }

    public void put_ID(int newValue) {
        ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest)m_Object).setID(newValue);
    }

    /**
     * Turns the property entry at Index into its int code with value(). The range of Index and the
     * handling of a bad Index are left to getProperty. A null entry would throw
     * NullPointerException here.
     */
    public int get_Property(int Index) {
        return ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest)m_Object)
                        .getProperty(Index).value();
    }

        public com.valvovel.img.query.datadefinition.cicomwrp.com.IDirectoryItemCOM get_DirectoryItem() {
                return (com.valvovel.img.query.datadefinition.cicomwrp.com.IDirectoryItemCOM) NewCOMWrapper(
                                ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest) m_Object)
                                                .getDirectoryItem());
        }

        public int get_Options() {
                return ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest) m_Object)
                                .getOptions();
        }

        public void put_Options(int newValue) {
                ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest) m_Object)
                                .setOptions(newValue);
        }

        /**
         * Lets a COM caller find the upper bound before looping over get_Property.
         */
        public int get_PropertyCount() {
                return ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest) m_Object)
                                .getPropertyCount();
        }

}
