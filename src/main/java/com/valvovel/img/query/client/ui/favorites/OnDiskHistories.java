/*
 * Keeps a flat, newest-first list of opened documents in one root folder and stores it in the
 * zipped XML file named by sm_historyFile, using the same serializer setup as the favorites.
 * addFavorite is the only editing method that does anything: it puts the document first, drops
 * older equal entries and trims the list to m_cHistoryLimit. Remove, move and rename are empty, so
 * the list changes only through addFavorite and readFavorites.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ZippedXMLFile;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.DataDefinitionXMLPackageSerializeInterface;
import com.valvovel.img.xmlserializer.XMLSerializer;

public class OnDiskHistories extends AbstractFavoriteModel 
    implements FavoriteModel
{
    protected FavoriteFolder m_topLevelFavorite;
    protected transient ZippedXMLFile m_zipFile;
    /**
     * The maximum number of entries kept. With 5, adding a sixth distinct document drops the
     * oldest one.
     */
    protected int m_cHistoryLimit = 5;
    
    protected static final String sm_historyFile = "SAHistory";
    
    public OnDiskHistories()
    {
    }
    
    public OnDiskHistories(QueryResource resource)
    {
        if ( m_topLevelFavorite == null )
        {
            m_topLevelFavorite = new FavoriteFolder(resource.getString("Text.HistoriesFolder"));
        }
        if ( m_zipFile == null )
        {
            XMLSerializer serializer = new FavoritesXMLSerializer();
            serializer.registerPackageSerializeInterface(new FavoritesXMLPackageSerializeInterface());
            serializer.registerPackageSerializeInterface(new DataDefinitionXMLPackageSerializeInterface());
            m_zipFile = new ZippedXMLFile(sm_historyFile, serializer);
        }
        readFavorites();
    }
    
    public void readFavorites()
    {
        Object obj = m_zipFile.serializeXMLFromZip();
        // If nothing was read, the current list stays as it is. In that case no event fires and
        // the modified flag keeps its value.
        if ( obj != null )
        {
            copyFrom(obj);

            fireModelChange(m_topLevelFavorite);

            setModified(false);
        }
    }
    
    public void saveFavorites()
    {
        // Nothing is cleared before writing here, and this object is serialized as it stands.
        m_zipFile.serializeXMLToZip(this);
        setModified(false);
    }
    
    public void addFavorite(FavoriteFolder folder, Favorite favorite)
    {
        // Only documents are kept in the history
        if ( !(favorite instanceof FavoriteDocument) )
        {
            return;
        }
        Debug.ASSERT(favorite.getDisplayName() != null);
        // The folder argument does not affect placement, because entries always go into the root.
        favorite.setParent(m_topLevelFavorite);
        m_topLevelFavorite.addFavorite(favorite, 0);
        // Scans from the end down to index 1, which skips the new entry at index 0 and removes any
        // equal older copy. Example: [A,B,C] plus B gives [B,A,B,C], and index 2 is removed,
        // leaving [B,A,C].
        for (int i = m_topLevelFavorite.getFavoritesCount() - 1; i >= 1; i--)
        {
            if ( m_topLevelFavorite.getFavorite(i).equals(favorite) )
            {
                m_topLevelFavorite.removeFavorite(i);
            }
        }
        int count = m_topLevelFavorite.getFavoritesCount();
        // Trims from the tail. Example with limit 5 and 6 entries: 6-5=1 > 0, so index 5 is
        // removed, count becomes 5 and the loop stops.
        while ( count - m_cHistoryLimit > 0 )
        {
            m_topLevelFavorite.removeFavorite(count - 1);
            count--;
        }
        fireModelChange(folder);
    }

    /**
     * Left empty, so history entries cannot be removed, moved or renamed through the model.
     */
    public void removeFavorite(FavoriteFolder src, Favorite favorite)
    {
    }

    public void moveFavorite(FavoriteFolder folder, Favorite favorite, int index)
    {
    }
    
    public void setFavoriteName(FavoriteFolder folder, Favorite favorite, String name)
    {
    }
    
    public FavoriteFolder getRootFavorite()
    {
        return m_topLevelFavorite;
    }
    
    public int getFavoritesCount(FavoriteFolder folder)
    {
        return folder.getFavoritesCount();
    }
    
    public Favorite[] getFavorites(FavoriteFolder folder)
    {
        // The folder argument is ignored, and the result always lists the root's entries in index
        // order.
        Favorite fav[] = new Favorite[getFavoritesCount(m_topLevelFavorite)];
        for (int i = fav.length - 1; i >= 0; --i)
        {
            fav[i] = getFavorite(m_topLevelFavorite, i);
        }
        return fav;
    }
    
    public Favorite getFavorite(FavoriteFolder folder, int index)
    {
        return m_topLevelFavorite.getFavorite(index);
    }
    
    protected void copyFrom(Object obj)
    {
        // Takes only the root of another OnDiskHistories. Any other object leaves the list
        // unchanged.
        if ( obj instanceof OnDiskHistories )
        {
            OnDiskHistories r = (OnDiskHistories)obj;
            m_topLevelFavorite = r.m_topLevelFavorite;
        }
    }
}
