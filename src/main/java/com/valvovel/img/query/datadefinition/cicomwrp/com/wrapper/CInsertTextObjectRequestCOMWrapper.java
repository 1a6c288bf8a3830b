/*
 * Exposes an insert-text-object request through the COM-style get_/put_ property pairs of
 * IInsertTextObjectRequestCOM. Each accessor casts the inherited m_Object to
 * IInsertTextObjectRequest and forwards to the matching getter or setter, so the wrapper keeps no
 * state of its own. The group path is the one property that crosses the boundary as another
 * wrapper rather than as a primitive or a string.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CInsertTextObjectRequest;
import com.valvovel.img.query.client.request.IInsertTextObjectRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupPathCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IInsertTextObjectRequestCOM;
import com.valvovel.img.query.rowset.IGroupPath;

/**
 *
 * The Class CInsertTextObjectRequestCOMWrapper is a class that provides a "COM"
 * wrapper on top of the internal java object IInsertTextObjectRequest.
 *
 */

public final class CInsertTextObjectRequestCOMWrapper extends
        CCOMWrapperBase implements IInsertTextObjectRequestCOM {
    /**
     * Constructor
     * 
     * @param pcEmbeddedObject
     *            the pcEmbeddedObject to set
     */
    public CInsertTextObjectRequestCOMWrapper(
            IInsertTextObjectRequest pcEmbeddedObject) {
        // Any IInsertTextObjectRequest implementation can be wrapped, and every accessor below
        // relies on m_Object being of that type.
        super(pcEmbeddedObject);
    }

    /**
     *  The Default constructor
     */
    public CInsertTextObjectRequestCOMWrapper() {
        // Starts from a fresh CInsertTextObjectRequest, so a COM caller can build a request field
        // by field through the put_ methods.
        super(new CInsertTextObjectRequest());
    }

    public int get_ID() {
        return ((IInsertTextObjectRequest) m_Object).getID();
    }

    public void put_ID(int nID) {
        ((IInsertTextObjectRequest) m_Object).setID(nID);
    }

    public String get_Text() {
        return ((IInsertTextObjectRequest) m_Object).getText();
    }

    public void put_Text(String sText) {
        ((IInsertTextObjectRequest) m_Object).setText(sText);
    }

    public int get_PageN() {
        return ((IInsertTextObjectRequest) m_Object).getPageN();
    }

    public void put_PageN(int nPageN) {
        ((IInsertTextObjectRequest) m_Object).setPageN(nPageN);
    }

    public int get_Options() {
        return ((IInsertTextObjectRequest) m_Object).getOptions();
    }

    public void put_Options(int nOptions) {
        ((IInsertTextObjectRequest) m_Object).setOptions(nOptions);
    }

    public int get_XOffset() {
        return ((IInsertTextObjectRequest) m_Object).getXOffset();
    }

    public void put_XOffset(int nXOffset) {
        ((IInsertTextObjectRequest) m_Object).setXOffset(nXOffset);
    }

    /**
     * The section-relative offsets are separate properties from get_XOffset and get_YOffset. Each
     * one is read and written on its own, and nothing here derives one from another.
     */
    public int get_XOffsetInSection() {
        return ((IInsertTextObjectRequest) m_Object).getXOffsetInSection();
    }

    public void put_XOffsetInSection(int nXOffsetInSection) {
        ((IInsertTextObjectRequest) m_Object)
                .setXOffsetInSection(nXOffsetInSection);
    }

    public int get_YOffset() {
        return ((IInsertTextObjectRequest) m_Object).getYOffset();
    }

    public void put_YOffset(int nYOffset) {
        ((IInsertTextObjectRequest) m_Object).setYOffset(nYOffset);
    }

    public int get_YOffsetInSection() {
        return ((IInsertTextObjectRequest) m_Object).getYOffsetInSection();
    }

    public void put_YOffsetInSection(int nYOffsetInSection) {
        ((IInsertTextObjectRequest) m_Object)
                .setYOffsetInSection(nYOffsetInSection);
    }

    public int get_Width() {
        return ((IInsertTextObjectRequest) m_Object).getWidth();
    }

    public void put_Width(int nWidth) {
        ((IInsertTextObjectRequest) m_Object).setWidth(nWidth);
    }

    public int get_Height() {
        return ((IInsertTextObjectRequest) m_Object).getHeight();
    }

    public void put_Height(int nHeight) {
        ((IInsertTextObjectRequest) m_Object).setHeight(nHeight);
    }

    /**
     * Returns the group path wrapped by CCOMWrapperBase.NewCOMWrapper and cast to IGroupPathCOM.
     * The cast throws ClassCastException if the wrapper built is not an IGroupPathCOM.
     */
    public IGroupPathCOM get_GroupPath() {
        return (IGroupPathCOM) CCOMWrapperBase
                .NewCOMWrapper(((IInsertTextObjectRequest) m_Object)
                        .getGroupPath());
    }

    /**
     * Unwraps the COM argument through ICOMWrapperBase.getObject and stores the inner IGroupPath.
     * The argument must be an ICOMWrapperBase whose object is an IGroupPath, or a
     * ClassCastException is thrown. A null argument throws NullPointerException.
     */
    public void put_GroupPath(IGroupPathCOM pGroupPath) {
        IGroupPath pTmpObject = (IGroupPath) ((ICOMWrapperBase) pGroupPath)
                .getObject();

        ((IInsertTextObjectRequest) m_Object).setGroupPath(pTmpObject);
    }
}
