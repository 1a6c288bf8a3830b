/*
 * Adapts an ISaveAsCubeViewDocumentRequest to COM-style property accessors. Each constructor
 * passes the request to the base class, and every accessor casts the base-held m_Object back to a
 * request interface and forwards to the matching getter or setter. ID and Options go through
 * IRequestBase, so the wrapped object must implement that interface too. Boolean flags cross the
 * boundary as ints, and the cube view document crosses as a COM wrapper that is unwrapped on the
 * way in.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSaveAsCubeViewDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.ISaveAsCubeViewDocumentRequest;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeViewDocumentCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISaveAsCubeViewDocumentRequestCOM;

public final class CSaveAsCubeViewDocumentRequestCOMWrapper extends CCOMWrapperBase implements
    ISaveAsCubeViewDocumentRequestCOM
{

    public int get_ID()
    {
        // The cast is to IRequestBase, not ISaveAsCubeViewDocumentRequest; an object lacking
        // IRequestBase fails here with ClassCastException.
        return ((IRequestBase)m_Object).getID();
    }

    public void put_ID(int id)
    {
        ((IRequestBase)m_Object).setID(id);
    }

    public CSaveAsCubeViewDocumentRequestCOMWrapper(ISaveAsCubeViewDocumentRequest iSaveAsCubeViewDocumentRequest)
    {
        super(iSaveAsCubeViewDocumentRequest);
    }

    public CSaveAsCubeViewDocumentRequestCOMWrapper()
    {
        // Wraps a newly created CSaveAsCubeViewDocumentRequest, so a COM client can build a
        // request from scratch through the setters.
        super(new CSaveAsCubeViewDocumentRequest());
    }

    public int get_Options()
    {
        return ((IRequestBase)m_Object).getOptions();
    }

    public void put_Options(int options)
    {
        ((IRequestBase)m_Object).setOptions(options);
    }

    public ICubeViewDocumentCOM get_CubeViewDocument()
    {
        // The document is passed through CCOMWrapperBase.NewCOMWrapper and cast to
        // ICubeViewDocumentCOM; the cast throws ClassCastException if that call yields an object
        // not implementing it.
        return (ICubeViewDocumentCOM)CCOMWrapperBase.NewCOMWrapper(((ISaveAsCubeViewDocumentRequest)m_Object).getCubeViewDocument());
    }

    /**
     * The argument must be an ICOMWrapperBase holding an ICubeViewDocument. A null argument fails
     * with NullPointerException at getObject, and any other COM object fails one of the casts.
     */
    public void put_CubeViewDocument(ICubeViewDocumentCOM cubeViewDocument)
    {
        ((ISaveAsCubeViewDocumentRequest)m_Object).setCubeViewDocument((ICubeViewDocument)((ICOMWrapperBase)cubeViewDocument).getObject());
    }

    public String get_DisplayName()
    {
        return ((ISaveAsCubeViewDocumentRequest)m_Object).getDisplayName();
    }

    public void put_DisplayName(String displayName)
    {
        ((ISaveAsCubeViewDocumentRequest)m_Object).setDisplayName(displayName);
    }

    public String get_DirectoryItemUID()
    {
        return ((ISaveAsCubeViewDocumentRequest)m_Object).getDirectoryItemUID();
    }

    public void put_DirectoryItemUID(String directoryItemUID)
    {
        ((ISaveAsCubeViewDocumentRequest)m_Object).setDirectoryItemUID(directoryItemUID);
    }

    public int get_OverwriteExisting()
    {
        // Maps true to 1 and false to 0 for the COM side.
        return ((ISaveAsCubeViewDocumentRequest)m_Object).isOverwriteExisting() ? 1 : 0;
    }

    /**
     * Any nonzero value counts as true, so put_OverwriteExisting(-1) followed by
     * get_OverwriteExisting returns 1.
     */
    public void put_OverwriteExisting(int overwriteExisting)
    {
        ((ISaveAsCubeViewDocumentRequest)m_Object).setOverwriteExisting(overwriteExisting != 0);
    }
}
