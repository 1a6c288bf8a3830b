/*
 * A directory entry for a connection that also holds the tables and table links found under it.
 * Both lists live in their own Vectors and are read and changed by index or by element, while the
 * flag records whether that detail has been loaded. It inherits the naming and child-tree handling
 * of a directory item, so a connection can sit as a node in a connection directory.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CConnection 
  extends CDirectoryItem
  implements IConnection
{
  protected Vector m_Tables = new Vector();
  protected Vector m_Links = new Vector();
  /**
   * Starts false and changes only through setDetailFetched, so callers decide when the table and
   * link lists count as loaded.
   */
  protected boolean m_bDetailFetched = false;

  public CConnection()
  {
  }

  public boolean getDetailFetched()
  {
    return m_bDetailFetched;
  }

  public void setDetailFetched(boolean bFetched)
  {
    m_bDetailFetched = bFetched;
  }

  //// ITABLEs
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
    // The index must already exist in the list; this replaces an element and never grows the list.
    m_Tables.setElementAt(table, index);
  }
  public void addTable(ITable table)
  {
    m_Tables.addElement(table);
  }
  public boolean removeTable(ITable table)
  {
    // Matches with equals and removes only the first match, returning false when nothing matched.
    return m_Tables.removeElement(table);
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


}
