/*
 * Exposes a cube view document through COM-style get_/put_ accessor pairs, each forwarding
 * straight to the core object that CCOMWrapperBase holds in m_Object. Strings and ints pass
 * through unchanged. Object-valued properties cross in two directions: getters hand the core
 * result to NewCOMWrapper and cast it to the matching COM interface, while setters cast the
 * incoming COM argument to ICOMWrapperBase and pass only its getObject() result to the core. The
 * wrapper keeps no state of its own, so every read reflects the core object at the time of the
 * call.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CCubeViewDocument;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IByteArrayCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeDataInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeViewDocumentCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDataDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDatabaseCOM;

/**
* Wraps the com.valvovel.img.query.datadefinition.ICubeViewDocument
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.datadefinition.ICubeViewDocument
*/
public final class CCubeViewDocumentCOMWrapper extends CCOMWrapperBase implements ICubeViewDocumentCOM
{
    public  IDataDefinitionCOM get_DataDefinition()
    {
        // m_Object is cast to IDataDocument rather than ICubeViewDocument here, so the call works
        // only if the wrapped document also implements IDataDocument. The same holds for Database,
        // FileName, Options and Name.
        return (IDataDefinitionCOM) NewCOMWrapper((((IDataDocument) m_Object).getDataDefinition()));
    }


    /**
     * The argument must be a wrapper from this side, since it is cast to ICOMWrapperBase. A null
     * argument throws NullPointerException at getObject() before the core setter is reached.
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

    /**
     * The supplied core document is handed to CCOMWrapperBase, and every accessor below casts and
     * uses it as m_Object.
     */
    public CCubeViewDocumentCOMWrapper(ICubeViewDocument argObject)
    {
        super(argObject);
    }


    /**
     * Starts from a new CCubeViewDocument rather than an existing core object.
     */
    public CCubeViewDocumentCOMWrapper()
    {
        super(new CCubeViewDocument());
    }


    public int get_Options()
    {
        return ((IDataDocument) m_Object).getOptions();
    }


    public void put_Options(int argOptions)
    {
        ((IDataDocument) m_Object).setOptions(argOptions);
    }


    /**
     * WDF is carried as an IByteArray. The getter wraps it as IByteArrayCOM, and put_WDF unwraps
     * the caller's IByteArrayCOM back to the core array, so no raw Java array crosses here.
     */
    public IByteArrayCOM get_WDF()
    {
        return (IByteArrayCOM) NewCOMWrapper((((ICubeViewDocument) m_Object).getWDF()));
    }


    public void put_WDF(IByteArrayCOM argWDF)
    {
        ((ICubeViewDocument) m_Object).setWDF((IByteArray)  ((ICOMWrapperBase) argWDF).getObject()
    );
    }


    public ICubeDataInfoCOM get_CubeDataInfo()
    {
        return (ICubeDataInfoCOM) NewCOMWrapper((((ICubeViewDocument) m_Object).getCubeDataInfo()));
    }


    public void put_CubeDataInfo(ICubeDataInfoCOM argCubeDataInfo)
    {
        ((ICubeViewDocument) m_Object).setCubeDataInfo((ICubeDataInfo)  ((ICOMWrapperBase) argCubeDataInfo).getObject()
    );
    }


    public String get_UID()
    {
        // UID is read through the IBase view of the object, while every other property here goes
        // through IDataDocument or ICubeViewDocument.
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


    public String get_CubeURI()
    {
        return ((ICubeViewDocument) m_Object).getCubeURI();
    }


    public void put_CubeURI(String argCubeURI)
    {
        ((ICubeViewDocument) m_Object).setCubeURI(argCubeURI);
    }


    public ICubeDefinitionCOM get_CubeDefinition()
    {
        // The cube definition and the cube URI are separate properties on the core object, and
        // nothing in this wrapper keeps them in step.
        return (ICubeDefinitionCOM) NewCOMWrapper((((ICubeViewDocument) m_Object).getCubeDefinition()));
    }


    public void put_CubeDefinition(ICubeDefinitionCOM argCubeDefinition)
    {
        ((ICubeViewDocument) m_Object).setCubeDefinition((ICubeDefinition)  ((ICOMWrapperBase) argCubeDefinition).getObject()
    );
    }


    public String get_NameServiceIOR()
    {
        return ((ICubeViewDocument) m_Object).getNameServiceIOR();
    }


    public void put_NameServiceIOR(String argNameServiceIOR)
    {
        ((ICubeViewDocument) m_Object).setNameServiceIOR(argNameServiceIOR);
    }


    public void put_FileName(String argFileName)
    {
        ((IDataDocument) m_Object).setFileName(argFileName);
    }
}
