package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.datadefinition.DirectoryItemType;
import javax.swing.event.EventListenerList;

import java.util.Vector;

public abstract class AbstractFavoriteModel implements FavoriteModel
  {
    //  add a FavoriteFolder
    public void addFolder(FavoriteFolder parentFolder, 
                          FavoriteFolder folder)
      {
        addFavorite(parentFolder, folder);
      }
      
    //  remove a FavoriteFolder
    public void removeFolder(FavoriteFolder parentFolder, 
                             FavoriteFolder folder)
      {
        removeFavorite(parentFolder, folder);
      }

    //  whether the state of the model is modified.
    public boolean isModified()
      {
        return m_bModified;
      }
      
    //  set if the state of the model is modified.
    public void setModified(boolean bModified)
      {
        m_bModified = bModified;
      }
      
    //  filter the favorites of a folder by a type mask;
    //  a mask of -1 returns all favorites of the folder unfiltered.
    public Favorite[] filterFavorites(FavoriteFolder folder,
                                      int iMask)
      {
        // Any mask but exactly -1 takes the filtering path, so a mask of 0 returns an empty array
        // for a non-null folder.
        if (iMask==FILTER_ALL)
          {
            return getFavorites(folder); 
          }
        else
          {
            Favorite favArray[];
            // A null folder yields an empty array rather than an exception.
            if (folder != null)
              {
                int count = getFavoritesCount(folder);
                Vector container = new Vector(count);
                Favorite fav;
                for (int i=0; i<count; i++)
                  {
                    fav = getFavorite(folder, i);
                    
                    //  0x10000 selects folders; if any lower mask bits are set,
                    //  folders without matching content are skipped
                    if ((iMask & FILTER_WITH_FOLDERS)!=0 &&
                        fav instanceof FavoriteFolder)
                      {
                        boolean bAddFav = true;
                        // With only 0x10000 set, every subfolder is kept; with a lower bit also
                        // set, the filter recurses, so a folder tree with no matching leaves is
                        // dropped whole. Example: mask 0x10001 keeps a folder only if it holds a
                        // document at some depth.
                        if ((iMask & FILTER_WITH_CONTENT)!=0 &&
                          (filterFavorites((FavoriteFolder)fav, iMask)).length==0)
                          {
                            bAddFav = false;
                          }
                        if (bAddFav==true)
                          {
                            container.addElement(fav);
                          }
                      }
                    else if ((iMask & FILTER_DOCUMENT)!=0 &&
                             fav instanceof FavoriteDocument)
                      {
                        container.addElement(fav);
                      }
                    else if (fav instanceof FavoriteConnection)
                      {
                        //  bit 2 selects item type 3, bit 4 selects item type 5
                        int iType = ((FavoriteConnection)fav).getDirectoryItem()
                                                              .getItemType()
                                                                .value();
                        if (((iMask & FILTER_CONNECTION)!=0 &&
                              iType==DirectoryItemType._connection) ||
                            ((iMask & FILTER_CUBE)!=0 &&
                              iType==DirectoryItemType._cube))
                          {
                            container.addElement(fav);
                          }
                      }
                  }
                // The result is sized to the matches, not to count, so no trailing null slots are
                // returned.
                favArray = new Favorite[container.size()];
                container.copyInto(favArray);
              }
            else
              {
                favArray = new Favorite[0];
              }
            return favArray;
          }
      }

    //  add a favorite change listener to the model
    public void addFavoriteChangeListener(FavoriteChangeListener favoriteChangeListener)
      {
        // Add, remove and fire must all use the same Class key or listeners would never match.
        listenerList.add(FavoriteChangeListener.class, favoriteChangeListener);
      }

    //  remove a favorite change listener from the model
    public void removeFavoriteChangeListener(FavoriteChangeListener favoriteChangeListener)
      {
        listenerList.remove(FavoriteChangeListener.class, favoriteChangeListener);
      }
    
    //  Notify all listeners that have registered that the stucture
    //    of a specified favorite has changed.
    public void postFavoriteChangeEvent(Favorite fav)
      {
        // A null favorite posts nothing, so no event reaches listeners with a null changed
        // favorite.
        if (fav != null)
          {
            fireModelChange(fav);
          }
      }  
    
    protected void fireModelChange(Favorite favorite)
      {
        fireChange(favorite, FavoriteChangeEvent.STRUCTURE_CHANGED, null);
      }
      
    protected void fireNodeValueChange(Favorite favorite)
      {
        fireChange(favorite, FavoriteChangeEvent.VALUE_CHANGED, null);
      }
      
    protected void fireNodeInsert(Favorite favorite, int index)
      {
        fireChange(favorite, FavoriteChangeEvent.NODE_INSERTED, new int[]{index});
      }
      
    protected void fireNodeDelete(Favorite favorite, int index)
      {
        fireChange(favorite, FavoriteChangeEvent.NODE_DELETED, new int[]{index});
      }
      
    /**
     * Every fired change marks the model modified, which is what later triggers save or reload in
     * the dialog panels.
     */
    protected void fireChange(Favorite favorite, 
                              int eChange, 
                              int[] aryChildrenIndex)
      {
        setModified(true);
        FavoriteChangeEvent favoriteEvent = new FavoriteChangeEvent(this, 
                                                                    favorite, 
                                                                    eChange, 
                                                                    aryChildrenIndex);
        Object[] listenerArray = listenerList.getListenerList();

        // EventListenerList stores pairs of class and listener in one flat array; stepping by two
        // from the end visits each pair, last added first.
        for (int i=listenerArray.length-2; i>=0; i-=2) {
            if (listenerArray[i]==FavoriteChangeListener.class) {
                ((FavoriteChangeListener)listenerArray[i+1]).onFavoriteChange(favoriteEvent);
            }
        }
      }
      
    //  load the favorties from the storage
    public abstract void readFavorites();
    //  save the favorites to the storage
    public abstract void saveFavorites();
    //  return the root favorite containing all other favorites
    public abstract FavoriteFolder getRootFavorite();
    
    //  return the favorites of the folder
    public abstract Favorite[] getFavorites(FavoriteFolder parent);
    //  return the favorites with index
    public abstract Favorite getFavorite(FavoriteFolder parent, int index);
    //  return the number of the favorites
    public abstract int getFavoritesCount(FavoriteFolder parent);
    //  add the favorite to the specified Favorite Folder
    public abstract void addFavorite(FavoriteFolder parent, 
                                     Favorite fav);
    //  remove the favorite from the specified Favorite Folder
    public abstract void removeFavorite(FavoriteFolder parent, 
                                        Favorite fav);
    //  update the favorite's order
    public abstract void moveFavorite(FavoriteFolder parent, 
                                      Favorite fav, 
                                      int targetIdx);                                     
    //  "rename" the favorite
    public abstract void setFavoriteName(FavoriteFolder parent, 
                                         Favorite fav, 
                                         String newName);                                     
                                         
    /**
     * Transient, so listeners are not carried along if the model is serialized.
     */
    protected transient EventListenerList listenerList =
        new EventListenerList();
    /**
     * Set by every fireChange; cleared only through setModified.
     */
    protected boolean m_bModified = false;
  } // End of AbstractFavoriteModel class
