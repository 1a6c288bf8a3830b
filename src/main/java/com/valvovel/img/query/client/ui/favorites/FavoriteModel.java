package com.valvovel.img.query.client.ui.favorites;

import java.io.Serializable;

/**
 *  Contract for a FavoriteModel
 */
public interface FavoriteModel extends Serializable
{
  /**
   * -1 has every bit set and so matches every kind and folders.
   */
  public static final int       FILTER_ALL = -1;
  /**
   * The low 16 bits select favorite kinds; the bit above them, FILTER_WITH_FOLDERS, selects
   * folders.
   */
  public static final int       FILTER_WITH_CONTENT = 0x0000FFFF;
  public static final int       FILTER_WITH_FOLDERS = 0x00010000;
  public static final int       FILTER_DOCUMENT = 0x00000001;
  public static final int       FILTER_CONNECTION = 0x00000002;
  public static final int       FILTER_CUBE = 0x00000004;

  /**
   * Values taken by moveFavorite's direction argument; any other value makes
   * FavoriteFolder.moveFavorite return -1.
   */
  public static final int       DIR_MOVE_UP = 1;
  public static final int       DIR_MOVE_DOWN = 2;

  /**
   * The <code>readFavorites</code> reads 
   * in all stored favorites and replaces
   * the current favorites.
   */
  public void                   readFavorites();
  
  /**
   * The <code>saveFavorites</code> saves
   * all favorites, if needed
   */
  public void                   saveFavorites();
  
  /**
   * Determines whenever the model is modified
   */
  public boolean                isModified();

  /**
   * Sets the modification state.
   *
   * @param     bModified      should the model be marked as modified
   */
  public void                   setModified(boolean bModified);
  
  /**
   * addFavoriteChangeListener adds a listener to this model
   * @param      listener      listener to add to this model
   */
  public void                   addFavoriteChangeListener(FavoriteChangeListener listener);

  /**
   * removeFavoriteChangeListener removes a listener from this model
   * @param      listener      listener to remove from this model
   */
  public void                   removeFavoriteChangeListener(FavoriteChangeListener listener);

  /**
   * The <code>postFavoriteChangeEvent</code> receives a favorite modified event 
   * (when a document name or its filepath has changed)
   * 
   * @param   document      document that changed
   */
  public void                   postFavoriteChangeEvent(Favorite document);
  
  /**
   * addFolder adds <code>newFolder</code> under the
   * <code>parentFolder</code>, at the correct position and
   * refreshes this view.
   *
   * @param      parentFolder      parent of <code>newFolder</code>
   * @param      newFolder         FavoriteFolder to be inserted in the model
   *                               as a child of <code>parentFolder</code> 
   * @see        FavoriteFolder
   */
  public void                   addFolder(FavoriteFolder parentFolder, FavoriteFolder newFolder);

  /**
   * The <code>removeFolder</code> removes the folder
   * and all its child favorites
   * 
   * @param   parentFolder  parent of the folder to remove
   * @param   remFolder     folder to remove (recursive)
   */
  public void                   removeFolder(FavoriteFolder parentFolder, FavoriteFolder remFolder);

  
  /**
   * addFavorite adds a new favorite under the folder
   *
   * @param      parentFolder      FavoriteFolder to insert the favorite in
   * @param      newFav            Favorite to be inserted in the model
   *                               as a child of <code>parentFolder</code> 
   * @see        Favorite
   */
  public void                   addFavorite(FavoriteFolder parentFolder, Favorite newFav);
  
  /**
   * The <code>removeFavorite</code> removes the favorite
   * 
   * @param   parentFolder  folder the favorite is in
   * @param   remFav        favorite to remove from folder
   */
  public void                   removeFavorite(FavoriteFolder parentFolder, Favorite remFav);

  /**
   * The <code>moveFavorite</code> moves the favorite either
   * up or down in the favorites list.
   * 
   * @param   parentFolder  folder the favorite is in
   * @param   itemFav       favorite to move
   * @param   direction     DIR_MOVE_UP to move up, DIR_MOVE_DOWN to move down
   */
  public void                   moveFavorite(FavoriteFolder parentFolder, Favorite itemFav, int direction);

  /**
   * The <code>setFavoriteName</code> sets the name of the favorite
   * 
   * @param   parentFolder  folder the favorite is in
   * @param   itemFav       favorite to rename
   * @param   newName       new name for this node
   */
  public void                   setFavoriteName(FavoriteFolder parentFolder, Favorite itemFav, String newName);
  
  /**
   * The <code>getRootFavorite</code> returns the
   * rootfavorite of the tree
   * 
   * @return  rootfavorite of the tree
   */
  public FavoriteFolder         getRootFavorite();
  
  /**
   * The <code>getFavoritesCount</code> returns the
   * number of child favorites in folder
   * 
   * @param   folder   folder to get child count for
   * @return  childcount
   */
  public int                    getFavoritesCount(FavoriteFolder folder);
  
  /**
   * The <code>getFavorites</code> returns the
   * child favorites of folder
   * 
   * @param   folder    folder to get children from
   * @return  all child favorites
   */
  public Favorite[]             getFavorites(FavoriteFolder folder);
  
  /**
   * The <code>filterFavorites</code> returns the
   * filtered child favorites of folder
   * 
   * @param   folder        folder to get children from
   * @param   filter        filter to filter favorites with
   * @return  the filtered child favorites
   */
  public Favorite[]             filterFavorites(FavoriteFolder folder, int filter);
  
  /**
   * The <code>getFavorite</code> returns the
   * child favorite of folder at index
   * 
   * @param   folder    folder to get the child from
   * @param   index     index of the favorite to return
   * @return  child favorite
   */
  public Favorite               getFavorite(FavoriteFolder folder, int index);
}
