/*
 * Adapts an ISaveAsDataDocumentRequest to COM-style property accessors. Each constructor passes
 * the request to the base class, and each accessor casts the base-held m_Object and forwards to
 * the request's getter or setter. ID and Options are reached through IRequestBase, so the wrapped
 * request must also implement it; display name, directory item UID and the overwrite flag go
 * through ISaveAsDataDocumentRequest.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSaveAsDataDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISaveAsDataDocumentRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISaveAsDataDocumentRequestCOM;

public final class CSaveAsDataDocumentRequestCOMWrapper extends CCOMWrapperBase implements
    ISaveAsDataDocumentRequestCOM
{

    public int get_ID()
    {
        return ((IRequestBase)m_Object).getID();
    }

    public void put_ID(int id)
    {
        ((IRequestBase)m_Object).setID(id);
    }

    public CSaveAsDataDocumentRequestCOMWrapper(ISaveAsDataDocumentRequest iSaveAsDataDocumentRequest)
    {
        super(iSaveAsDataDocumentRequest);
    }

    public CSaveAsDataDocumentRequestCOMWrapper()
    {
        // Wraps a newly created CSaveAsDataDocumentRequest for COM clients that build the request
        // themselves.
        super(new CSaveAsDataDocumentRequest());
    }

    public int get_Options()
    {
        return ((IRequestBase)m_Object).getOptions();
    }

    public void put_Options(int options)
    {
        ((IRequestBase)m_Object).setOptions(options);
    }

    public String get_DisplayName()
    {
        return ((ISaveAsDataDocumentRequest)m_Object).getDisplayName();
    }

    public void put_DisplayName(String displayName)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setDisplayName(displayName);
    }

    public String get_DirectoryItemUID()
    {
        return ((ISaveAsDataDocumentRequest)m_Object).getDirectoryItemUID();
    }

    public void put_DirectoryItemUID(String directoryItemUID)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setDirectoryItemUID(directoryItemUID);
    }

    public int get_OverwriteExisting()
    {
        // Returns 1 for true and 0 for false.
        return ((ISaveAsDataDocumentRequest)m_Object).isOverwriteExisting() ? 1 : 0;
    }

    /**
     * Treats every nonzero int as true; for example 2 is stored as true and later read back as 1.
     */
    public void put_OverwriteExisting(int overwriteExisting)
    {
        ((ISaveAsDataDocumentRequest)m_Object).setOverwriteExisting(overwriteExisting != 0);
    }

}
