/*
 * Favorite that wraps a clone of a directory item rather than the caller's object. Construction
 * clones the item and, for connections, removes tables that have no fields. Renaming keeps the
 * favorite and its item in step. clearConnectionInfo blanks user names and passwords on the item
 * and on each table's connection info. Cloning copies the item too, and equality adds an item
 * comparison to Favorite's name-and-parent check.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

import java.io.Serializable;

public class FavoriteConnection extends Favorite implements Serializable, Cloneable
{

    /**
     * Leaves m_dirItem null; setName, clearConnectionInfo and clone dereference it, so it must be
     * set before they are used.
     */
    public FavoriteConnection()
      {
      }
      
    public FavoriteConnection(IDirectoryItem conn)
      {
        // The favorite takes the item's own name.
        this(conn.getName(), conn);
      }

    public FavoriteConnection(String name, IDirectoryItem conn)
      {
        this(null, name, conn);
      }

    //  keeps a copy of the item, dropping tables that have no fields
    private FavoriteConnection(FavoriteFolder parent, String name, IDirectoryItem conn)
      {
        super(name);
        m_dirItem = (IDirectoryItem)conn.clone();

        if (m_dirItem instanceof IConnection)
          {
            IConnection iConn = (IConnection)m_dirItem;
            // The loop runs from the last index down, so removing a table never shifts a table not
            // yet visited. For example, with three tables where index 1 has no fields, index 1 is
            // removed and index 0 is still checked.
            for (int i=iConn.getTableCount()-1; i>=0; --i)
              {
                if (iConn.getTables(i).getFieldCount()==0)
                  {
                    iConn.removeTable(iConn.getTables(i));
                  }
              }
          }
      }
      
    public IDirectoryItem getDirectoryItem()
      {
        return m_dirItem;
      }
      
    /**
     * Returns null when the wrapped item is not an IConnection.
     */
    public IConnection getConnection()
      {
        if (m_dirItem instanceof IConnection)
          {
            return (IConnection)m_dirItem;
          }
        else
          {
            return null;
          }
      }
      
      
    /**
     * Renames the cloned directory item too, so the favorite name and the stored item name match.
     */
    public void setName(String name)
      {
        super.setName(name);
        m_dirItem.setName(name);
      }

    //  clear the connection information
    public void clearConnectionInfo()
      {
        // Credentials are cleared on the item itself and, for connections, on every table's
        // connection info.
        m_dirItem.setUserName(null);
        m_dirItem.setPassword(null);
        
        if (m_dirItem instanceof IConnection)
          {
            IConnection conn = (IConnection)m_dirItem;
            int count = conn.getTableCount();
            IConnectionInfo connInfo;
            
            for (int i=0; i<count; i++)
              {
                connInfo = conn.getTables(i).getConnectionInfo();
                connInfo.setUserName(null);
                connInfo.setPassword(null);
              }
          }
      }
      
    /**
     * Requires Favorite's name-and-parent equality, the other object to be a FavoriteConnection,
     * and matching items. Two null items count as equal, while a null item on only this side makes
     * the result false.
     */
    public boolean equals(Object obj)
      {
        if (obj == this)
          {
            return true;
          }
        else if (super.equals(obj) && obj instanceof FavoriteConnection)
          {
            FavoriteConnection targetConn = (FavoriteConnection)obj;
            if ((m_dirItem==null && targetConn.m_dirItem==null) ||
                (m_dirItem!=null && m_dirItem.equals(targetConn.m_dirItem)))
              {
                return true;
              }
          }

        return false;
      } 
      
    /**
     * The item is cloned so that the copy and the original can be renamed or cleared without
     * affecting each other.
     */
    protected Object clone() throws CloneNotSupportedException
      {
        FavoriteConnection result = (FavoriteConnection)super.clone();
        
        result.m_dirItem = (IDirectoryItem)m_dirItem.clone();
        
        return result;
      }
      
    protected IDirectoryItem m_dirItem;
  }
