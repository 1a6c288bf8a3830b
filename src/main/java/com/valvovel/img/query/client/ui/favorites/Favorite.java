/*
 * Base for entries in the favorites tree, holding a name and a link to the parent folder.
 * getDisplayName and toString both return the name, so a subclass changes what views show by
 * overriding getDisplayName. Equality is based on the name and the parent.
 */
package com.valvovel.img.query.client.ui.favorites;

import java.io.Serializable;

public abstract class Favorite implements Serializable, Cloneable
{

    public Favorite()
      {
      }

    public Favorite(String name)
      {
        this(null, name);
      }

    /**
     * The public constructor always passes a null parent; the parent is attached later through
     * setParent.
     */
    private Favorite(FavoriteFolder parent, String name)
      {
        m_name = name;        
        m_parent = parent;
      }

    public String getName()
      {
        return m_name;
      }
    
    public void setName(String name)
      {
        m_name = name;
      }
      
    public FavoriteFolder getParent()
      {
        return m_parent;
      }
    
    public void setParent(FavoriteFolder parent)
      {
        m_parent = parent;
      }

    public String getDisplayName()
      {
        return m_name;
      }


    public String toString()
      {
        return getDisplayName();
      }


    /**
     * Two favorites are equal when their names are both null or equal and their parents are both
     * null or equal, compared with the parent's own equals. Any Favorite subclass is accepted
     * here, and subclasses may add further checks.
     */
    public boolean equals(Object obj)
      {
        if (obj == this)
          {
            return true;
          }
        else if (obj instanceof Favorite)
          {
            Favorite targetFav = (Favorite)obj;
            if ( ((targetFav.m_name==null && this.m_name==null) || 
                  (targetFav.m_name!=null && this.m_name!=null && targetFav.m_name.equals(m_name))) &&
                 ((targetFav.m_parent==null && this.m_parent==null) || 
                  (targetFav.m_parent!=null && this.m_parent!=null && targetFav.m_parent.equals(m_parent)))
                )
              {
                return true;
              }
          }
        
        return false;
      }
    /**
     * This is a shallow copy, so the copy shares the parent. FavoriteConnection overrides it to
     * copy its directory item as well.
     */
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    protected String m_name;
    protected FavoriteFolder m_parent;
  }
