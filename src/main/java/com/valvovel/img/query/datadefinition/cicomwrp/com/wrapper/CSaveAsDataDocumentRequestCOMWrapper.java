package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSaveAsDataDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISaveAsDataDocumentRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISaveAsDataDocumentRequestCOM;

/**
 * COM view of an ISaveAsDataDocumentRequest; ID and Options go through IRequestBase, so the
 * wrapped object must implement both interfaces.
 */
public final class CSaveAsDataDocumentRequestCOMWrapper extends CCOMWrapperBase implements
    ISaveAsDataDocumentRequestCOM
{

    public int get_ID()
    {
        return ((IRequestBase)m_Object).getID();
    }

    public void put_ID(int i)
    {
        ((IRequestBase)m_Object).setID(i);
    }

    public CSaveAsDataDocumentRequestCOMWrapper(ISaveAsDataDocumentRequest iSaveAsDataDocumentRequest)
    {
        super(iSaveAsDataDocumentRequest);
    }

    public CSaveAsDataDocumentRequestCOMWrapper()
    {
        super(new CSaveAsDataDocumentRequest());
    }

    public int get_Options()
    {
        return ((IRequestBase)m_Object).getOptions();
    }

    public void put_Options(int i)
    {
        ((IRequestBase)m_Object).setOptions(i);
    }

    public String get_DisplayName()
    {
        return ((ISaveAsDataDocumentRequest)m_Object).getDisplayName();
    }

    public void put_DisplayName(String s)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setDisplayName(s);
    }

    public String get_DirectoryItemUID()
    {
        return ((ISaveAsDataDocumentRequest)m_Object).getDirectoryItemUID();
    }

    public void put_DirectoryItemUID(String s)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setDirectoryItemUID(s);
    }

    /**
     * Returned as 1 or 0 because the COM side carries the flag as an int.
     */
    public int get_OverwriteExisting()
    {
        return ((ISaveAsDataDocumentRequest)m_Object).isOverwriteExisting() ? 1 : 0;
    }

    /**
     * Any nonzero value sets the flag; only 0 clears it.
     */
    public void put_OverwriteExisting(int i)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setOverwriteExisting(i != 0);
    }

}
