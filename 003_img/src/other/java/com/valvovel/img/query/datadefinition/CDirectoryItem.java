/*
 * A node in a directory tree that keeps naming, location, login details, and two separate child
 * lists with their own leaf and fetched flags. The two lists, plain children and hierarchy
 * children, work the same way: add and insert create the Vector on first use, while the count
 * methods report 0 until then. Get, set and remove use the Vector directly, so they need at least
 * one earlier add or insert. The fetched flags are only stored here and let callers record whether
 * children have been loaded.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CDirectoryItem extends CBase implements IDirectoryItem
{
  //// IDirectoryItem
  protected String m_sName;
  protected String m_sPath;
  protected String m_sLocation;
  /**
   * Starts as UNKNOWN until setItemType is called.
   */
  protected DirectoryItemType m_dirItemType = DirectoryItemType.UNKNOWN;
  protected String m_sUserName;
  protected String m_sPassword;
  /**
   * A new item starts as a leaf with no children fetched; callers clear these to mark a node that
   * can be expanded.
   */
  protected boolean m_bIsLeaf = true;
  protected boolean m_bChildrenFetched = false;
  /**
   * Created only by addChild or insertChildAt, so it is null on a new item.
   */
  protected Vector m_vtrChildren;
  //// inherits from IDirectoryItem
  protected boolean m_bIsHierarchyLeaf = true;
  protected boolean m_bHierarchyFetched = false;
  /**
   * Created only by addHierarchyChild or insertHierarchyChildAt, so it is null on a new item.
   */
  protected Vector m_vtrHierarchyChildren;

  public CDirectoryItem()
  {
  }

  public String getName()
  {
    return m_sName;
  }
  public void setName(String sName)
  {
    m_sName = sName;
  }

  public String getPath()
  {
    return m_sPath;
  }
  public void setPath(String sPath)
  {
    m_sPath = sPath;
  }

  public String getLocation()
  {
    return m_sLocation;
  }
  public void setLocation(String sLocation)
  {
    m_sLocation = sLocation;
  }

  public DirectoryItemType getItemType()
  {
    return m_dirItemType;
  }
  public void setItemType(DirectoryItemType type)
  {
    m_dirItemType = type;
  }

  public String getUserName()
  {
    return m_sUserName;
  }
  public void setUserName(String sUserName)
  {
    m_sUserName = sUserName;
  }

  public String getPassword()
  {
    return m_sPassword;
  }
  public void setPassword(String sPassword)
  {
    m_sPassword = sPassword;
  }


  public boolean isLeaf()
  {
    return m_bIsLeaf;
  }
  public void setLeaf(boolean bIsLeaf)
  {
    m_bIsLeaf = bIsLeaf;
  }

  public boolean getChildrenFetched()
  {
    return m_bChildrenFetched;
  }
  public void setChildrenFetched(boolean bFetched)
  {
    m_bChildrenFetched = bFetched;
  }

  public int getChildCount()
  {
    // A list never created counts as empty, so a new item reports 0.
    if (m_vtrChildren != null) 
      return m_vtrChildren.size();
    
    return 0;
  }
  public IDirectoryItem getChild(int index)
  {
    // The list must exist, which needs an earlier addChild or insertChildAt.
    return (IDirectoryItem)m_vtrChildren.elementAt(index);
  }
  public void setChild(int index, IDirectoryItem table)
  {
    // Replaces an existing position only; the index must be below the current size.
    m_vtrChildren.setElementAt(table, index);
  }
  public void insertChildAt(int index, IDirectoryItem table)
  {
    if(m_vtrChildren==null)
      m_vtrChildren=new Vector();
    
    // An index that is negative or past the end appends instead, so with three children both -1
    // and 7 add the item at position 3; an index equal to the size also ends up at the end.
    if((index<0)||(index>m_vtrChildren.size()))
      addChild(table);
    else
      m_vtrChildren.insertElementAt(table, index);
  }
  public void addChild(IDirectoryItem table)
  {
    if(m_vtrChildren==null)
      m_vtrChildren=new Vector();
    
    m_vtrChildren.addElement(table);
  }
  public void removeChild(IDirectoryItem table)
  {
    // Removes the first element equal to the argument, and needs the list to have been created.
    m_vtrChildren.removeElement(table);
  }
  public void removeChildAt(int index)
  {
    // Shifts later children down by one; the index must be in range.
    m_vtrChildren.removeElementAt(index);
  }

/////////// inherits from IDirectoryItem
  public boolean isHierarchyLeaf()
  {
    return m_bIsHierarchyLeaf;
  }
  public void setHierarchyLeaf(boolean bIsHierarchyLeaf)
  {
    m_bIsHierarchyLeaf = bIsHierarchyLeaf;
  }
  public boolean getHierarchyFetched()
  {
    return m_bHierarchyFetched;
  }
  public void setHierarchyFetched(boolean bFetched)
  {
    m_bHierarchyFetched = bFetched;
  }

  public int getHierarchyChildCount()
  {
    // A hierarchy list never created counts as empty.
    if (m_vtrHierarchyChildren != null) 
      return m_vtrHierarchyChildren.size();

    return 0;
  }
  public IDirectoryItem getHierarchyChild(int index)
  {
    // Needs an earlier addHierarchyChild or insertHierarchyChildAt so the list exists.
    return (IDirectoryItem)m_vtrHierarchyChildren.elementAt(index);
  }
  public void setHierarchyChild(int index, IDirectoryItem table)
  {
    m_vtrHierarchyChildren.setElementAt(table, index);
  }
  public void insertHierarchyChildAt(int index, IDirectoryItem table)
  {
    if(m_vtrHierarchyChildren==null)
      m_vtrHierarchyChildren=new Vector();

    // As with plain children, an out-of-range index appends; with two entries, an index of 5 adds
    // at position 2.
    if((index<0)||(index>m_vtrHierarchyChildren.size()))
      addHierarchyChild(table);
    else
      m_vtrHierarchyChildren.insertElementAt(table, index);
  }
  public void addHierarchyChild(IDirectoryItem table)
  {
    if(m_vtrHierarchyChildren==null)
      m_vtrHierarchyChildren=new Vector();

    m_vtrHierarchyChildren.addElement(table);
  }
  public void removeHierarchyChild(IDirectoryItem table)
  {
    // Needs the list to exist; removes the first equal element only.
    m_vtrHierarchyChildren.removeElement(table);
  }
  public void removeHierarchyChildAt(int index)
  {
    m_vtrHierarchyChildren.removeElementAt(index);
  }


}
