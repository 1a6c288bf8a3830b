package com.valvovel.img.query.client.ui.favorites;

import java.io.Serializable;
import java.util.Vector;

/**
 *  A FavoriteFolder represents a folder favorite
 */
public class FavoriteFolder extends Favorite implements Serializable, Cloneable
{
  /**
   * Children in display order: folders first, then files, each sorted by name as addFavorite
   * inserts them.
   */
  protected  Vector             m_favorites;                      // the children of this folder

  /**
   * Constructor used by the serialization tools, and in the various
   * other constructors
   */
  public FavoriteFolder()
  {
  }

  /**
   * Constructs an empty Folder, as a child of root
   * 
   * @param name  name to show on the FavoritesPanel
   */
  public FavoriteFolder(String name)
  {
    // The parent argument is unused; the folder starts without a parent.
    this(null, name);
  }
  
  /**
   * Constructs an empty Folder, as the child of another folder
   * 
   * @param parent  parent
   * @param name    name to show on the FavoritesPanel
   */
  private FavoriteFolder(FavoriteFolder parent, String name)
  {
    super(name);
    m_favorites = new Vector();
  }

  /**
   * The <code>isAncestorOf</code> method is used to determine whether
   * this folder is somewhere in the ancestor tree of a favorite (or is that favorite)
   *
   * @param fav
   *            the favorite to look for
   * @return true, if fav is in hierarchy
   */
  public boolean isAncestorOf(Favorite fav)
  {
    // handle easy cases
    if (fav == null)
    {
      // The loop walks the chain of parents, so a favorite counts as its own descendant only when
      // it is this folder.
      return false;
    }
    
    if (fav instanceof FavoriteFolder)
    {
      if ((FavoriteFolder) fav == this)
      {
        return true;
      }
    }

    // traverse hierarchy
    Favorite  parent = fav.getParent();
    
    while (parent != null)
    {
      if (parent == this)
      {
        return true;
      }

      parent = parent.getParent();
    }

    return false;
  }

  public int                    getFavoritesCount()
  {
    return m_favorites.size(); 
  }

  public Favorite               getFavorite(int nIndex)
  {
    return (Favorite) m_favorites.elementAt(nIndex);
  }

  protected int                 addFavorite(Favorite fav, int nIndex)
  {
    // Any out-of-range index, including -1 or the count itself, appends to the end.
    if ((nIndex < 0) || (nIndex >= getFavoritesCount()))
    {
      // just add add the end
      m_favorites.addElement(fav);
      nIndex = getFavoritesCount() - 1;
    }
    else
    {
      m_favorites.insertElementAt(fav, nIndex);
    }

    return nIndex;
  }

  /**
   * Adds a favorite to this folder, in the correct position of the alphabetically
   * ordered lists. Folders are always before the files.
   * 
   * @param fav  fav to add to the folder
   * @return int the index the favorite was at
   */
  protected int                 addFavorite(Favorite fav)
  {
    int                 nFavsSize = getFavoritesCount();
    int                 nIndex;
    Favorite            item;
    String              strName = fav.getName();
    boolean             bIsFolder = fav instanceof FavoriteFolder;
    
    // Case-sensitive compareTo ordering; equal names go after existing ones, so duplicates keep
    // insertion order.
    for (nIndex = 0; nIndex < nFavsSize; nIndex++)
    {
      item = getFavorite(nIndex);

      if (bIsFolder)
      {
        if (!(item instanceof FavoriteFolder))
        {
          // A new folder goes before the first file, keeping all folders ahead of the files.
          break;    // found location: after the last folder
        }
        
        if (item.getName().compareTo(strName) > 0)
        {
          break;    // Folder: found location if strFolderName < strItemName
        }
      }
      else // !bIsFolder
      {
        // skip folders, then stop before the first file with a greater name
        if (!(item instanceof FavoriteFolder) && (item.getName().compareTo(strName) > 0))
        {
          break;
        }
      }
    }
    
    return addFavorite(fav, nIndex);
  }

  /**
   * Moves a favorite one item "up" or "down", rolling over at either end
   * 
   * @param fav      favorite to move
   * @param dir      DIR_MOVE_UP or DIR_MOVE_DOWN
   * @return int     index after favorite is moved; -1 if refused
   */
  protected int                 moveFavorite(Favorite fav, int dir)
  {
    int                 nFavsSize = getFavoritesCount();
    int                 nIndex = m_favorites.indexOf(fav);
    
    // indexOf uses equals, so this finds the first equal favorite, not necessarily the same
    // instance.
    if ((nIndex < 0) || (nIndex >= nFavsSize))
    {
      return -1;
    }

    m_favorites.removeElementAt(nIndex);
    if (dir == FavoriteModel.DIR_MOVE_UP)
    {
      if (nIndex == 0)
      {
        // Moving up from the top wraps around to the end.
        m_favorites.addElement(fav);
        nIndex = getFavoritesCount() - 1;
      }
      else
      {
        m_favorites.insertElementAt(fav, nIndex - 1);
        nIndex--;
      }
    }
    else if (dir == FavoriteModel.DIR_MOVE_DOWN)
    {
      // nFavsSize is the count before removal, so moving the last item down gives index 0 and
      // wraps it to the front.
      m_favorites.insertElementAt(fav, (nIndex + 1) % nFavsSize);  // roll over if needed
      nIndex = (nIndex + 1) % nFavsSize;                    // roll over if needed
    }
    else
    {
      // An unknown direction leaves the favorite removed and returns -1.
      nIndex = -1;
    }
    
    return nIndex;
  }

  /**
   * Remove the favorite item at nIndex from this node.
   *
   * @param nIndex
   *            the index of the favorite to remove
   * @return int the removed index if remove succeded, elsewhere -1
   */
  protected int                 removeFavorite(int nIndex)
  {
    if ((nIndex < 0) || (nIndex >= getFavoritesCount()))
    {
      return -1;
    }

    m_favorites.removeElementAt(nIndex);
    
    return nIndex;
  }
    
  /**
   * Remove the specified favorite from this node.
   *
   * @param fav
   *            the favorite to remove from this node
   * @return int the removed index if remove succeded, elsewhere -1
   */
  protected int                 removeFavorite(Favorite fav)
  {
    // An absent favorite gives -1 from indexOf, which the range check turns into a -1 result.
    return removeFavorite(m_favorites.indexOf(fav));
  }

  public boolean                equals(Object oOther)
  {
    if (oOther == this)
      return true;
    
    if (!super.equals(oOther))
      return false;

    if (!(oOther instanceof FavoriteFolder))
      return false;
    FavoriteFolder favFolder = (FavoriteFolder) oOther;

    // Children are compared in order by Vector.equals, so a folder with the same children in a
    // different order is not equal.
    if (!m_favorites.equals(favFolder.m_favorites))
      return false;

    return true;
  }

  /**
   * @return a deep clone of the folder and its subfolders and connections
   */
  protected Object clone() throws CloneNotSupportedException
  {
    FavoriteFolder            clonedFolder = (FavoriteFolder) super.clone();
    int                       nFavoritesCount;
    
    clonedFolder.m_favorites = new Vector(nFavoritesCount = m_favorites.size());
    
    // Walking backwards and inserting at 0 keeps the original order in the copy.
    for (int nIndex = nFavoritesCount - 1; nIndex >= 0; nIndex--)
    {
      Favorite                  fav = ((Favorite) m_favorites.elementAt(nIndex));
      Favorite                  clonedFav = (Favorite) fav.clone();

      // Each cloned child is reparented to the copy so the two trees do not share parent links.
      clonedFav.setParent(clonedFolder);

      clonedFolder.m_favorites.insertElementAt(clonedFav, 0);
    }
    
    return clonedFolder;
  }
}
