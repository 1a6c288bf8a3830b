/*
 * Describes a data source as a list of tables and a list of links between them. It also holds SQL
 * text, an SQL function manager and lookups of tables and fields by name.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDatabase Java interface class.
 */
public interface IDatabase extends IBase {

public String getName();
public void   setName(String sName );

/* tables indexed property getter */
public ITable getTables(int index);

public void setTables(int index, ITable iTable);

public void addTable(ITable iTable);

/**
 * A table can be removed by reference, which returns a boolean, or by position through
 * removeTableAt, which returns nothing.
 */
public boolean removeTable( ITable iTableRef );

public void removeTableAt( int index );

/* tableLinks indexed property getter */
public ITableLink getTableLinks(int index);

public void setTableLinks(int index, ITableLink iTableLink);

public void addTableLink(ITableLink iTableLink);

public boolean removeTableLink(ITableLink iTableLinkRef );

public void removeTableLinkAt( int index);

public int getTableCount();

public int getTableLinkCount();

public String getSQLText();
public void   setSQLText( String bookmark);

/**
 * Both lookups take a table name: one returns the position for use with the indexed methods, the
 * other returns the table itself.
 */
public int  findTableIndex(String sTableName);
public ITable findTable(String sTableName);

/**
 * The single-argument form searches by field name alone, and the two-argument form narrows the
 * search to one table.
 */
public IField findField (String sName);
public IField findField (String sName, String sTableName);

public ISQLFunctionManager getSQLFunctionManager();
public void   setSQLFunctionManager( ISQLFunctionManager pSQLFunctionObj );

/**
 * The parameter count is read-only here, and no parameter list is exposed on this interface.
 */
public int getParameterCount();

} // end interface IDatabase
