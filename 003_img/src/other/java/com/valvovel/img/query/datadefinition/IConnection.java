package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IConnection Java interface class.
 */
public interface IConnection extends IDirectoryItem {

public boolean getDetailFetched();

/* Tables indexed property getter */
public ITable getTables(int index);

/**
 * Replaces the table at an existing position; addTable appends instead.
 */
public void setTables(int index, ITable iTable);

public void addTable(ITable iTable);

/**
 * Returns whether the table was present and removed.
 */
public boolean removeTable( ITable iTable );

/* tableLinks indexed property getter */
public ITableLink getTableLinks(int index);

public void setTableLinks(int index, ITableLink iTableLink);

public void addTableLink(ITableLink iTableLink);

public boolean removeTableLink( ITableLink iTableLink );

/**
 * Upper bound, exclusive, for the index passed to getTables and setTables.
 */
public int getTableCount();

public int getTableLinkCount();

/**
 * Set once table and link detail has been loaded for this connection.
 */
public void setDetailFetched(boolean bValue);

} // end interface IConnection
