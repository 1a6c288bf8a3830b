/*
 * Keeps the user's favorites tree in memory and stores it in a zipped XML file named by
 * sm_favoriteFile. The constructor builds the root folder and a serializer that can read both
 * favorite and data definition elements, then loads the file. readFavorites either empties the
 * root or takes over the root of the object read back. saveFavorites strips connection details
 * from the whole tree and then writes this object. The editing methods change a folder and then
 * fire the matching node event, and both loading and saving reset the modified flag.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ZippedXMLFile;
import com.valvovel.img.query.datadefinition.DataDefinitionXMLPackageSerializeInterface;
import com.valvovel.img.xmlserializer.XMLSerializer;

public class OnDiskFavorites extends AbstractFavoriteModel 
    implements FavoriteModel
{
    /**
     * copyFrom replaces this reference with a new object, so code still holding the previous root
     * has a folder that the model no longer uses.
     */
    protected FavoriteFolder m_topLevelFavorite;
    /**
     * Marked transient so the file handle is kept out of the object's Java serialized state.
     */
    protected transient ZippedXMLFile m_zipFile;
    
    protected static final String sm_favoriteFile = "SAFavorites";
    
    /**
     * Leaves both fields null and reads nothing, so readFavorites and saveFavorites cannot be
     * called on an instance built this way.
     */
    public OnDiskFavorites()
    {
    }
    
    public OnDiskFavorites(QueryResource resource)
    {
        if ( m_topLevelFavorite == null )
        {
            m_topLevelFavorite = new FavoriteFolder(resource.getString("Text.FavoriteFolder"));
        }
        if ( m_zipFile == null )
        {
            XMLSerializer serializer = new FavoritesXMLSerializer();
            // Both package interfaces are registered before the file object is built, so one file
            // can hold favorites together with data definition content.
            serializer.registerPackageSerializeInterface(new FavoritesXMLPackageSerializeInterface());
            serializer.registerPackageSerializeInterface(new DataDefinitionXMLPackageSerializeInterface());
            m_zipFile = new ZippedXMLFile(sm_favoriteFile, serializer);
        }
        // Loads last, because readFavorites needs both the root folder and the zip file to exist.
        readFavorites();
    }
    
    public void readFavorites()
    {
        Object obj = m_zipFile.serializeXMLFromZip();
        if ( obj == null ) {
            // delete all old favorite if nothing read
            for (int i = m_topLevelFavorite.getFavoritesCount() - 1; i >= 0; --i) {
                m_topLevelFavorite.removeFavorite(i);
            }
        } else {
            copyFrom(obj);
        }
        // Fires in both branches so the views redraw after a load. The modified flag is then
        // cleared so a fresh load does not count as an unsaved edit.
        fireModelChange(m_topLevelFavorite);
        setModified(false);
    }
    
    public void saveFavorites()
    {
        // Clears the connection details of every FavoriteConnection in the live tree, not only in
        // the copy that is written.
        clearPasswordField(getRootFavorite());
        m_zipFile.serializeXMLToZip(this);
        setModified(false);
    }
    
    public void addFavorite(FavoriteFolder folder, Favorite favorite)
    {
        if ( folder == null )
        {
            return;
        }
        favorite.setParent(folder);
        // The folder chooses the position, and the returned index is what the insert event
        // reports.
        int index = folder.addFavorite(favorite);
        fireNodeInsert(folder, index);
    }

    public void removeFavorite(FavoriteFolder src, Favorite favorite)
    {
        if ( src == null )
        {
            return;
        }
        // The index has to be taken from the removal itself, because the favorite no longer has a
        // position afterwards.
        int index = src.removeFavorite(favorite);
        fireNodeDelete(src, index);
    }

    public void moveFavorite(FavoriteFolder folder, Favorite favorite, int index)
    {
        if ( folder == null )
        {
            return;
        }
        folder.moveFavorite(favorite, index);
        fireModelChange(folder);
    }
    
    public void setFavoriteName(FavoriteFolder folder, Favorite favorite, String name)
    {
        if ( folder == null )
        {
            return;
        }
        if ((favorite == null) || (favorite.getName() == name))
        {
            return;
        }
        favorite.setName(name);
        fireNodeValueChange(favorite);
    }
    
    public FavoriteFolder getRootFavorite()
    {
        return m_topLevelFavorite;
    }
    
    public int getFavoritesCount(FavoriteFolder folder)
    {
        if ( folder != null )
        {
            return folder.getFavoritesCount();
        }
        return 0;
    }
    
    public Favorite[] getFavorites(FavoriteFolder folder)
    {
        if ( folder != null )
        {
            // A null folder gives an empty array rather than null. Otherwise the array is filled
            // through getFavorite, one slot per child index.
            Favorite fav[] = new Favorite[getFavoritesCount(folder)];
            for (int i = fav.length - 1; i >= 0; --i)
            {
                fav[i] = getFavorite(folder, i);
            }
            return fav;
        }
        else
        {
            return new Favorite[0];
        }
    }
    
    public Favorite getFavorite(FavoriteFolder folder, int index)
    {
        if ( folder != null )
        {
            return folder.getFavorite(index);
        }
        else
        {
            return null;
        }
    }
    
    protected void copyFrom(Object obj)
    {
        // Only the root folder is taken from the object read. An object of any other type leaves
        // the current tree as it is.
        if ( obj instanceof OnDiskFavorites )
        {
            OnDiskFavorites r = (OnDiskFavorites)obj;
            m_topLevelFavorite = r.m_topLevelFavorite;
        }
    }
    
    /**
     * Walks the tree depth first. Subfolders are recursed into, FavoriteConnection entries are
     * cleared, and every other kind of entry is left alone.
     */
    protected void clearPasswordField(FavoriteFolder favFolder)
    {
        final int nSize = favFolder.getFavoritesCount();
        for (int i = 0; i < nSize; ++i)
        {
            Favorite fav = favFolder.getFavorite(i);
            if ( fav instanceof FavoriteFolder )
            {
                clearPasswordField((FavoriteFolder)fav);
            }
            else if ( fav instanceof FavoriteConnection )
            {
                ((FavoriteConnection)fav).clearConnectionInfo();
            }
        }
    }
}
