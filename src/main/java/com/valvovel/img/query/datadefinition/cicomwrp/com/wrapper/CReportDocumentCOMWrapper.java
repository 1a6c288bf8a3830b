/*
 * Exposes a report document to COM callers by forwarding each property to the core document in
 * m_Object. The document is reached through three interfaces. IDataDocument covers data
 * definition, database, file name, name and options. IReportDocument covers report definition,
 * cube view document and summary info. IBase covers the UID. Object-valued getters pass the core
 * child to CCOMWrapperBase.NewCOMWrapper and cast the result to the matching COM interface.
 * Setters unwrap their argument with ICOMWrapperBase.getObject and cast it to the core type.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CReportDocument;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IReportDefinition;
import com.valvovel.img.query.datadefinition.IReportDocument;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ICubeViewDocumentCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDataDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDatabaseCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportDefinitionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IReportDocumentCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISummaryInfoCOM;

//Does Nothing Extra :)
public final class CReportDocumentCOMWrapper extends CCOMWrapperBase implements IReportDocumentCOM 
{
	/**
	 * Relies on the wrapped document also implementing IDataDocument. The constructor only
	 * requires IReportDocument, so a document lacking IDataDocument throws ClassCastException
	 * here.
	 */
	public IDataDefinitionCOM get_DataDefinition()
	{
		return (IDataDefinitionCOM)CCOMWrapperBase.NewCOMWrapper(((IDataDocument)m_Object).getDataDefinition());
	}

	/**
	 * dataDef must be a COM wrapper whose core object is an IDataDefinition. Null throws
	 * NullPointerException, and any other object throws ClassCastException before
	 * setDataDefinition runs.
	 */
	public void put_DataDefinition(IDataDefinitionCOM dataDef)
	{
		((IDataDocument)m_Object).setDataDefinition((IDataDefinition)((ICOMWrapperBase)dataDef).getObject());
	}

	/**
	 * Report definition, cube view and summary info go through IReportDocument, the type the
	 * constructor guarantees.
	 */
	public IReportDefinitionCOM get_ReportDefinition()
	{
		return (IReportDefinitionCOM)CCOMWrapperBase.NewCOMWrapper(((IReportDocument)m_Object).getReportDefinition());
	}

	public void put_ReportDefinition(IReportDefinitionCOM reportDef)
	{
		((IReportDocument)m_Object).setReportDefinition((IReportDefinition)((ICOMWrapperBase)reportDef).getObject());
	}

	public ICubeViewDocumentCOM get_CubeViewDocument()
	{
		return (ICubeViewDocumentCOM)CCOMWrapperBase.NewCOMWrapper(((IReportDocument)m_Object).getCubeViewDocument());
	}

	public void put_CubeViewDocument(ICubeViewDocumentCOM cvDoc)
	{
		((IReportDocument)m_Object).setCubeViewDocument((ICubeViewDocument)((ICOMWrapperBase)cvDoc).getObject());
	}

	public ISummaryInfoCOM get_SummaryInfo()
	{
		return (ISummaryInfoCOM)CCOMWrapperBase.NewCOMWrapper(((IReportDocument)m_Object).getSummaryInfo());
	}

	public void put_SummaryInfo(ISummaryInfoCOM info)
	{
		((IReportDocument)m_Object).setSummaryInfo((ISummaryInfo)((ICOMWrapperBase)info).getObject());
	}

	public IDatabaseCOM get_Database()
	{
		return (IDatabaseCOM)CCOMWrapperBase.NewCOMWrapper(((IDataDocument)m_Object).getDatabase());
	}

	public void put_Database(IDatabaseCOM db)
	{
		((IDataDocument)m_Object).setDatabase((IDatabase)((ICOMWrapperBase)db).getObject());
	}

	public String get_FileName()
	{
		return ((IDataDocument)m_Object).getFileName();
	}

	public int get_Options()
	{
		return ((IDataDocument)m_Object).getOptions();
	}
	
	public void put_Options(int options)
	{
		((IDataDocument)m_Object).setOptions(options);
	}
	
	/**
	 * The UID is read through IBase, a third interface the wrapped document must implement.
	 */
	public String get_UID()
	{
		return ((IBase)m_Object).getUID();
	}
	
	public void put_UID(String uid)
	{
		((IBase)m_Object).setUID(uid);
	}
	
	public String get_Name()
	{
		return ((IDataDocument)m_Object).getName();
	}

	public void put_Name(String name)
	{
		((IDataDocument)m_Object).setName(name);
	}

	public void put_FileName(String file)
	{
		((IDataDocument)m_Object).setFileName(file);
	}

	public CReportDocumentCOMWrapper (IReportDocument obj)
	{
		super(obj);
	}
	
	/**
	 * Wraps a newly built CReportDocument, so a COM client can create a document and fill in its
	 * parts through the put_ methods.
	 */
	public CReportDocumentCOMWrapper()
	{
		super(new CReportDocument());
	}
}
