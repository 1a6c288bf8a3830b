/*
 * Extends the data document with cube view settings: a name-service IOR string, a WDF byte array,
 * a cube definition and a cube data info object. The cube URI is not a field of its own but is
 * read and written through the data info object.
 */
package com.valvovel.img.query.datadefinition;

public class CCubeViewDocument extends CDataDocument implements ICubeViewDocument 
{
	protected String		m_sNameServiceIOR;	
	protected IByteArray	m_byteArrayWDF;
	protected ICubeDefinition m_CubeDef;
	protected ICubeDataInfo m_cubeDataInfo;	
	
	public CCubeViewDocument() {
		m_cubeDataInfo = new CCubeDataInfo();		
	}
	
	public CCubeViewDocument(String sCubeURI, IByteArray byteArrayWDF) {
		// Selects the two-argument base constructor, so database and data definition both start as
		// null.
		super(null, null);
		// Must come before setCubeURI, which writes into this object.
		m_cubeDataInfo = new CCubeDataInfo();
		setCubeURI( sCubeURI );
		m_byteArrayWDF = byteArrayWDF;
	}
			
	public String getCubeURI() 
	{
		return m_cubeDataInfo.getURI();
	}

	public void setCubeURI(String sCubeURI) 
	{
		// Replacing the info object through setCubeDataInfo also replaces the URI; with a null
		// info object both URI methods throw NullPointerException.
		m_cubeDataInfo.setURI(sCubeURI);
	}

	public IByteArray getWDF() 
	{
		return m_byteArrayWDF;
	}

	public void setWDF(IByteArray wdf) 
	{
		m_byteArrayWDF = wdf;
	}

	public String getNameServiceIOR() {
		return m_sNameServiceIOR;
	}
	
	public void setNameServiceIOR( String sNameServiceIOR ) {
		m_sNameServiceIOR = sNameServiceIOR;
	}		
	
	public ICubeDefinition getCubeDefinition() {
		return m_CubeDef;
	}
	
	public void setCubeDefinition( ICubeDefinition cubeDef ) {
		m_CubeDef = cubeDef;
	}		

	public ICubeDataInfo getCubeDataInfo() {
		return m_cubeDataInfo;
	}
	
	public void setCubeDataInfo( ICubeDataInfo cubeDataInfo ) {
		m_cubeDataInfo = cubeDataInfo;
	}
	
}
