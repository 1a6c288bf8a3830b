/*
 * Presents a FavoriteFolder of a FavoriteModel as a read-only IDirectoryItem tree for a QueryTree.
 * The constructor turns directory filter bits into favorite filter bits once, and getChildCount
 * and getChild each call the model's filterFavorites again with them, so an index is valid only
 * while the folder's contents stay the same between the two calls. Child connections come back as
 * their own directory items, child folders are wrapped in new instances of this class, and any
 * other kind of child gives null. Every setter, and getUID, getPath, getLocation, getUserName and
 * getPassword, only calls a false Debug.ASSERT.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

/**
 * Class to convert a series of Favorites into the IDirectoryItem interface
 * for display in a QueryTree
 */
public class FavoriteIDirectoryItem implements IDirectoryItem
{
  protected FavoriteModel           m_favoriteModel;
  protected FavoriteFolder          m_favoriteFolder;

  protected int                     m_eDirFilter;
  protected int                     m_eFavFilter;

  protected boolean                 m_isRoot;

  public FavoriteIDirectoryItem(FavoriteModel favoriteModel, int eDirFilter)
  {
    this(favoriteModel, favoriteModel.getRootFavorite(), eDirFilter);
  }
  
  public FavoriteIDirectoryItem(FavoriteModel favoriteModel, FavoriteFolder favoriteFolder, int eDirFilter)
  {
    m_favoriteModel = favoriteModel;
    m_favoriteFolder = favoriteFolder;
    // The root is found by reference, not by equals; only the root reports UNKNOWN as its item
    // type, and every other folder reports FOLDER.
    m_isRoot = (favoriteFolder == favoriteModel.getRootFavorite());

    // translate the directory filter bits into favorite filter bits
    m_eDirFilter = eDirFilter;
    // Folders are always let through, so subfolders show whatever the directory filter is. For
    // example, REPORTS alone gives FILTER_WITH_FOLDERS | FILTER_DOCUMENT = 0x00010001, and
    // CUBEVIEWS maps to the same document bit.
    m_eFavFilter = FavoriteModel.FILTER_WITH_FOLDERS;
    if ((m_eDirFilter & ConnectionDirectoryTreeModel.CONNECTIONS) != 0)
      m_eFavFilter |= FavoriteModel.FILTER_CONNECTION;
    if (    (m_eDirFilter & ConnectionDirectoryTreeModel.REPORTS) != 0
         || (m_eDirFilter & ConnectionDirectoryTreeModel.CUBEVIEWS) != 0)
      m_eFavFilter |= FavoriteModel.FILTER_DOCUMENT;
    if ((m_eDirFilter & ConnectionDirectoryTreeModel.CUBES) != 0)
      m_eFavFilter |= FavoriteModel.FILTER_CUBE;
  }
  
  public FavoriteModel              getFavoriteModel()
  {
    return m_favoriteModel;
  }
  
  /////////////////////////////////////////////////////////////////

  // get functions
  public String                 getName()
  {
    return m_favoriteFolder.getName();
  }

  public DirectoryItemType      getItemType()
  {
    return m_isRoot ? DirectoryItemType.UNKNOWN : DirectoryItemType.FOLDER;
  }

  public boolean                isLeaf()
  {
    // The leaf test uses the filtered count, so a folder whose children are all filtered out is
    // shown as a leaf.
    if (getChildCount() != 0)
      return false;
    return true;
  }

  public boolean                getChildrenFetched()
  {
    return true;    // we get everything
  }

  public int                    getChildCount()
  {
    // This runs the filter on every call and keeps no cache, so the count always follows the
    // model's current contents.
    return m_favoriteModel.filterFavorites(m_favoriteFolder, m_eFavFilter).length;
  }

  public IDirectoryItem         getChild(int i)
  {
    // i must lie in 0 to getChildCount()-1, or the array access throws. A FavoriteDocument that
    // passes FILTER_DOCUMENT matches neither branch below and yields null.
    Favorite[]          aryFavorites = m_favoriteModel.filterFavorites(m_favoriteFolder, m_eFavFilter);
    
    if (aryFavorites[i] instanceof FavoriteConnection)
    {
      FavoriteConnection    favoriteConnection = (FavoriteConnection)aryFavorites[i];
      return favoriteConnection.getDirectoryItem();
    }
    else if (aryFavorites[i] instanceof FavoriteFolder)
    {
      // The original directory filter is passed on, not m_eFavFilter, so the child's constructor
      // derives the same favorite filter and every level filters alike.
      return new FavoriteIDirectoryItem(
            m_favoriteModel,
            (FavoriteFolder)aryFavorites[i],
            m_eDirFilter);
    }

    return null;
  }

  public String                 getUID()
  {
    // After the assertion call, an empty string is returned, because a favorite folder has no
    // directory UID.
    Debug.ASSERT(false, "getMethod: what do you expect?");
    return "";
  }

  // set functions
  public void                   setUID(String strUID)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                   setName(String projName)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                   setItemType(DirectoryItemType type)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                   setLeaf(boolean value)
  {
    Debug.ASSERT(false, "setMethod");
  }

  ////////////////////////////////////////////////////////////////////////
  public void                   setChildrenFetched(boolean value)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                   setChild(int i, IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     insertChildAt(int index, IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     addChild(IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     removeChild(IDirectoryItem childToRemove)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     removeChildAt(int i)
  {
    Debug.ASSERT(false, "setMethod");
  }

  ////////////////////////////////////////////////////////////////////////

  // get functions
  public String                   getPath()
  {
    Debug.ASSERT(false, "getMethod: what do you expect?");
    return "";
  }

  public String                   getLocation()
  {
    Debug.ASSERT(false, "getMethod: what do you expect?");
    return "";
  }

  public String                   getUserName()
  {
    Debug.ASSERT(false, "getMethod: what do you expect?");
    return "";
  }

  public String                   getPassword()
  {
    Debug.ASSERT(false, "getMethod: what do you expect?");
    return "";
  }

  // set functions
  public void                     setPath(String path)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     setLocation(String location)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     setUserName(String userName)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     setPassword(String password)
  {
    Debug.ASSERT(false, "setMethod");
  }

  /////////////////////////////////////////////////////////////////////////
  public boolean                  isHierarchyLeaf()
  {
    // Reports no hierarchy children at all, so any walk over the hierarchy ends at this item.
    return true;
  }

  // get functions
  public boolean                  getHierarchyFetched()
  {
    return true;
  }

  public int                      getHierarchyChildCount()
  {
    return 0;
  }

  public IDirectoryItem           getHierarchyChild(int i)
  {
    return null;
  }

  public void                     setHierarchyLeaf(boolean value)
  {
    Debug.ASSERT(false, "setMethod");
  }

  // set functions
  public void                     setHierarchyFetched(boolean value)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     setHierarchyChild(int i, IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     insertHierarchyChildAt(int index, IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     addHierarchyChild(IDirectoryItem newChild)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     removeHierarchyChild(IDirectoryItem childToRemove)
  {
    Debug.ASSERT(false, "setMethod");
  }

  public void                     removeHierarchyChildAt(int i)
  {
    Debug.ASSERT(false, "setMethod");
  }

  /////////////////////////////////////////////////////////////////

  public Object                   clone()
  {
    FavoriteIDirectoryItem        clonedItem = null;

    try
    {
      // Object.clone already copies the fields shallowly, so the two assignments that follow keep
      // the same model and folder references; the clone shares them with this item. If
      // CloneNotSupportedException is thrown, it is swallowed and null is returned.
      clonedItem = (FavoriteIDirectoryItem)super.clone();
      clonedItem.m_favoriteModel = m_favoriteModel;
      clonedItem.m_favoriteFolder = m_favoriteFolder;
    }
    catch (CloneNotSupportedException e)
    {
    }
    
    return clonedItem;
   }
}
