/*
 * Exposes the file name, directory item UID and name of an ISaveDataDocumentResult as COM get and
 * put accessors. Each constructor passes the result to the base class, and each accessor casts the
 * base-held m_Object to ISaveDataDocumentResult and forwards the string unchanged in either
 * direction.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CSaveDataDocumentResult;
import com.valvovel.img.query.client.request.ISaveDataDocumentResult;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISaveDataDocumentResultCOM;

public final class CSaveDataDocumentResultCOMWrapper extends CCOMWrapperBase implements
    ISaveDataDocumentResultCOM
{

    public String get_FileName()
    {
        return ((ISaveDataDocumentResult)m_Object).getFileName();
    }

    public CSaveDataDocumentResultCOMWrapper(ISaveDataDocumentResult iSaveDataDocumentResult)
    {
        super(iSaveDataDocumentResult);
    }

    public CSaveDataDocumentResultCOMWrapper()
    {
        // Wraps a newly created CSaveDataDocumentResult, so all three strings start as that class
        // sets them and can be filled in through the put accessors.
        super(new CSaveDataDocumentResult());
    }

    public String get_DirItemUID()
    {
        return ((ISaveDataDocumentResult)m_Object).getDirItemUID();
    }

    public void put_DirItemUID(String dirItemUID)
    {
        ((ISaveDataDocumentResult)m_Object).setDirItemUID(dirItemUID);
    }

    public String get_Name()
    {
        return ((ISaveDataDocumentResult)m_Object).getName();
    }

    public void put_Name(String name)
    {
        ((ISaveDataDocumentResult)m_Object).setName(name);
    }

    public void put_FileName(String fileName)
    {
        ((ISaveDataDocumentResult)m_Object).setFileName(fileName);
    }
}
