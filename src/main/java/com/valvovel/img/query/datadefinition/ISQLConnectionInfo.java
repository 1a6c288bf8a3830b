/*
 * Adds server-connection details to the base connection info: a library name, server type, server
 * name and database name, with equality and cloning.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ISQLConnectionInfo Java interface class.
 */
public interface ISQLConnectionInfo extends IConnectionInfo {

public String getDLLName();
public void   setDLLName(String sValue);

public String getServerType();
public void   setServerType(String sValue);

public String getServerName();
public void   setServerName(String sValue);

public String getDatabaseName();
public void   setDatabaseName(String sValue);

/**
 * Redeclared so each connection info type states its own equality, here covering the extra server
 * fields as well as the inherited ones.
 */
public boolean equals ( Object anObject );

public Object clone();

} // end interface ISQLConnectionInfo
