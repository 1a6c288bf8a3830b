/*
 * Exposes a fetch-data-document request to COM callers as four plain properties. ID and options go
 * through the generic IRequestBase view, while the directory item UID and document path use
 * IFetchDataDocumentRequest, so the wrapped object must pass both casts.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CFetchDataDocumentRequest;
import com.valvovel.img.query.client.request.IFetchDataDocumentRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFetchDataDocumentRequestCOM;

public final class CFetchDataDocumentRequestCOMWrapper extends CCOMWrapperBase
        implements IFetchDataDocumentRequestCOM
{
    public int get_ID(){
        return ((IRequestBase)m_Object).getID();
    }

    public void put_ID(int id){
        ((IRequestBase)m_Object).setID(id);
    }

    public int get_Options(){
        return ((IRequestBase)m_Object).getOptions();
    }

    public void put_Options(int newVal){
        ((IRequestBase)m_Object).setOptions(newVal);
    }

    /**
     * The COM name DirItemUID maps onto getDirectoryItemUID and setDirectoryItemUID. It is the
     * only property whose name differs between the two sides.
     */
    public String get_DirItemUID(){
        return ((IFetchDataDocumentRequest)m_Object).getDirectoryItemUID();
    }

    public void put_DirItemUID(String newVal){
        ((IFetchDataDocumentRequest)m_Object).setDirectoryItemUID(newVal);
    }

    public String get_DocumentPath(){
        return ((IFetchDataDocumentRequest)m_Object).getDocumentPath();
    }

    public void put_DocumentPath(String newVal){
        ((IFetchDataDocumentRequest)m_Object).setDocumentPath(newVal);
    }


    public CFetchDataDocumentRequestCOMWrapper(IFetchDataDocumentRequest obj)
    {
        super(obj);
    }

    public CFetchDataDocumentRequestCOMWrapper()
    {
        super(new CFetchDataDocumentRequest());
    }

}
