/*
 * A named set of top-level directory items held as the children of a hidden root item. Each root
 * operation passes straight to that root's child list, so root order and null handling follow the
 * directory item's rules.
 */
package com.valvovel.img.query.datadefinition;

public class CConnectionDirectory extends CBase implements IConnectionDirectory
{
  protected String m_sName;
  protected CDirectoryItem m_virtualRoot;

  public CConnectionDirectory()
  {
    // The hidden root is marked as not a leaf with children already fetched, so it reads as an
    // expanded container that needs no loading.
    m_virtualRoot = new CDirectoryItem();
    m_virtualRoot.setLeaf(false);
    m_virtualRoot.setChildrenFetched(true);
  }

//// IConnectionDirectory
  public String getName()
  {
    return m_sName;
  }
  public void setName(String sName)
  {
    m_sName = sName;
  }

///// Virtual root's children operations
  public int getRootCount()
  {
    return m_virtualRoot.getChildCount();
  }
  public IDirectoryItem getRoots(int index)
  {
    // Needs at least one addRoot first, since the root's child list is created on the first add.
    return m_virtualRoot.getChild(index);
  }
  public void setRoots(int index, IDirectoryItem item)
  {
    m_virtualRoot.setChild(index, item);
  }
  public void addRoot(IDirectoryItem item)
  {
    // Creates the root's child list on first use, which later get, set and remove calls rely on.
    m_virtualRoot.addChild(item);
  }
  public void removeRoot(IDirectoryItem item)
  {
    m_virtualRoot.removeChild(item);
  }
}
