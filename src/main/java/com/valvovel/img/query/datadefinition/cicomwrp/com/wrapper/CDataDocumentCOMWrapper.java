/*
 * Exposes a plain data document to COM through get_/put_ pairs for its data definition, database,
 * file name, name, options and UID, each forwarding to the core object in m_Object. The data
 * definition and database are rewrapped with NewCOMWrapper on read and unwrapped through
 * ICOMWrapperBase.getObject() on write. Strings and the options int pass through as they are. Its
 * members match the document part of CCubeViewDocumentCOMWrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDataDocument;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDataDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDataDocumentCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDatabaseCOM;

/**
* Wraps the com.valvovel.img.query.datadefinition.IDataDocument
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.datadefinition.IDataDocument
*/
public final class CDataDocumentCOMWrapper extends CCOMWrapperBase implements IDataDocumentCOM
{
    public  IDataDefinitionCOM get_DataDefinition()
    {
        return (IDataDefinitionCOM) NewCOMWrapper((((IDataDocument) m_Object).getDataDefinition()));
    }


    /**
     * A null argDataDefinition throws NullPointerException at getObject(), so this setter cannot
     * clear the definition.
     */
    public void put_DataDefinition(IDataDefinitionCOM argDataDefinition)
    {
        ((IDataDocument) m_Object).setDataDefinition((IDataDefinition)  ((ICOMWrapperBase) argDataDefinition).getObject()
    );
    }


    public String get_FileName()
    {
        return ((IDataDocument) m_Object).getFileName();
    }


    public IDatabaseCOM get_Database()
    {
        return (IDatabaseCOM) NewCOMWrapper((((IDataDocument) m_Object).getDatabase()));
    }


    public void put_Database(IDatabaseCOM argDatabase)
    {
        ((IDataDocument) m_Object).setDatabase((IDatabase)  ((ICOMWrapperBase) argDatabase).getObject()
    );
    }

    public CDataDocumentCOMWrapper(IDataDocument argObject)
    {
        super(argObject);
    }


    /**
     * Starts from a new CDataDocument rather than an existing core object.
     */
    public CDataDocumentCOMWrapper()
    {
        super(new CDataDocument());
    }


    public int get_Options()
    {
        return ((IDataDocument) m_Object).getOptions();
    }


    public void put_Options(int argOptions)
    {
        ((IDataDocument) m_Object).setOptions(argOptions);
    }


    public String get_UID()
    {
        // UID is read through the IBase view, while the other properties use IDataDocument.
        return ((IBase) m_Object).getUID();
    }


    public void put_UID(String argUID)
    {
        ((IBase) m_Object).setUID(argUID);
    }


    public String get_Name()
    {
        return ((IDataDocument) m_Object).getName();
    }


    public void put_Name(String argName)
    {
        ((IDataDocument) m_Object).setName(argName);
    }


    public void put_FileName(String argFileName)
    {
        ((IDataDocument) m_Object).setFileName(argFileName);
    }
}
