/*
 * Describes a query's data source: tables, the links between them, native SQL text and a SQL
 * function manager. Tables are found by alias ignoring case, and fields by alias plus name or by a
 * dotted full name split at its last dot. The parameter count adds up the parameters of every
 * table that is a procedure.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CDatabase extends CBase implements IDatabase
{
  //// IDatabase
  protected String m_Name;
  protected Vector m_Tables = new Vector();
  protected Vector m_Links = new Vector();
  protected String m_SQLText;
  protected ISQLFunctionManager m_SqlFunctionMgr;

  public CDatabase()
  {
  }

  public String getName()
  {
    return m_Name;
  }
  public void setName(String name)
  {
    m_Name = name;
  }

  //// TABLEs
  public int getTableCount()
  {
    return m_Tables.size();
  }
  public ITable getTables(int index)
  {
    return (ITable) m_Tables.elementAt(index);
  }
  public void setTables(int index, ITable table)
  {
    m_Tables.setElementAt(table, index);
  }
  public void addTable(ITable table)
  {
    m_Tables.addElement(table);
  }
  public boolean removeTable(ITable table)
  {
    return m_Tables.removeElement(table);
  }
  public void removeTableAt(int index)
  {
    m_Tables.removeElementAt(index);
  }

  //// TABLELINKs
  public int getTableLinkCount()
  {
    return m_Links.size();
  }
  public ITableLink getTableLinks(int index)
  {
    return (ITableLink) m_Links.elementAt(index);
  }
  public void setTableLinks(int index, ITableLink link)
  {
    m_Links.setElementAt(link, index);
  }
  public void addTableLink(ITableLink link)
  {
    m_Links.addElement(link);
  }
  public boolean removeTableLink(ITableLink link)
  {
    return m_Links.removeElement(link);
  }
  public void removeTableLinkAt(int index)
  {
    m_Links.removeElementAt(index);
  }

  //// NATIVE QUERY
  public String getSQLText()
  {
    return m_SQLText;
  }
  public void setSQLText(String sqlText)
  {
    m_SQLText = sqlText;
  }

    // find a table by its alias
  public int findTableIndex(String tableAlias)
  {
    // A null alias gives -1 at once instead of being compared with each table.
    if (tableAlias == null)
      return -1;
    for(int i = 0; i < getTableCount(); i++)
    {
      ITable table = getTables(i);
      // Aliases match ignoring case, and the first matching table wins, so with two tables sharing
      // an alias the later one is never found.
      if(tableAlias.equalsIgnoreCase(table.getAlias()))
        return i;
    }
    return -1;
  }

  public ITable findTable(String tableAlias)
  {
    int index = findTableIndex(tableAlias);
    // Turns the index search into a table or null, so callers never see -1.
    if(index >= 0)
      return getTables(index);
    else
      return null;
  }

  // find a Field object for the given table/column name
  public IField findField(String tableAlias, String name)
  {
    ITable t = findTable(tableAlias);
    if (t != null)
      return t.findField(name);
    else
      return null;
  }

  // search by full name alias.field
  public IField findField(String fullName)
  {
    if (fullName == null)
      return null;
    // The split is at the last dot, so "a.b.c" gives table "a.b" and field "c", and a table alias
    // may contain dots.
    int dot = fullName.lastIndexOf(".");
    // No dot, or a dot as the first character, leaves no table part, so null is returned.
    if (dot <= 0)
      return null;
    String tableName = fullName.substring(0, dot);
    String fieldName = fullName.substring(dot+1);
    return findField(tableName, fieldName);
  }

  public ISQLFunctionManager getSQLFunctionManager()
  {
    return m_SqlFunctionMgr;
  }
  public void setSQLFunctionManager(ISQLFunctionManager sqlFunctionMgr)
  {
    m_SqlFunctionMgr= sqlFunctionMgr;
  }
  public int getParameterCount() {
  	int paramCount = 0;
  	for (int i = 0; i < getTableCount(); i++) {
  		ITable table = getTables(i);
  		// Only tables that are procedures add to the count; ordinary tables contribute nothing.
  		if (table instanceof IProcedure)
  			paramCount += ((IProcedure)table).getParameterCount();
  	}
  	return paramCount; 
  }
}
