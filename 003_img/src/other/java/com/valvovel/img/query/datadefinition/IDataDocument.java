package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDataDocument Java interface class.
 */
public interface IDataDocument extends IBase {

public String getName() ;
public void   setName(String sValue);

public String getFileName();
public void   setFileName( String sValue) ;

/**
 * The document holds its database and data definition as two separate parts.
 */
public IDatabase getDatabase();
public void      setDatabase( IDatabase iDatabase );

public IDataDefinition getDataDefinition();
public void            setDataDefinition( IDataDefinition iDataDef ) ;

} // end interface IDataDocument
