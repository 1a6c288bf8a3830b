/*
 * Lets COM callers read how many property values a directory item properties result holds and
 * append new values. Both methods cast the inherited m_Object to
 * IFetchDirectoryItemPropertiesResult and forward the call. The no-argument constructor wraps a
 * newly built CFetchDirectoryItemPropertiesResult.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFetchDirectoryItemPropertiesResultCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchDirectoryItemPropertiesResultCOM {
    // Constructors
    public CFetchDirectoryItemPropertiesResultCOMWrapper(
        com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesResult object) {

        super(object);
    }

    public CFetchDirectoryItemPropertiesResultCOMWrapper() {

        super(new com.valvovel.img.query.client.request.CFetchDirectoryItemPropertiesResult());
    }

    // IFetchDirectoryItemPropertiesResult
    public int get_PropertyValueCount() {
        return ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesResult)m_Object)
                        .getPropertyValueCount();
    }

    /**
     * The COM Variant is converted to a plain Java object with VariantUtil.VariantToObject first,
     * so the result only ever receives the converted value and never the Variant itself.
     */
    public void addPropertyValue(com.ms.com.Variant propertyValue) {
        ((com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesResult)m_Object)
                        .addPropertyValue(VariantUtil.VariantToObject(propertyValue));
    }

}
