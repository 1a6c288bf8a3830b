/*
 * Wraps another QueryResource and passes icon and font lookups through to it, while string lookups
 * give back the key itself. Callers therefore see resource keys instead of looked-up text.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryResource;
import javax.swing.Icon;

import java.awt.Font;

/**
 * QueryResource implementation that returns string resource keys
 * unchanged and delegates icons and fonts to a wrapped resource.
 */
public class FavoriteDocOpenQueryResource implements QueryResource
  {

    protected QueryResource m_queryResource;

    /**
     * Icon and font calls forward to this wrapped resource, so it must not be null.
     */
    public FavoriteDocOpenQueryResource(QueryResource queryResid)
      {
        m_queryResource = queryResid;
      }

    /**
     * For example, getString("Text.FavoriteName") returns "Text.FavoriteName".
     */
    public String getString(String key)
      {
        return key;
      }

    public Icon getIcon(String iconName)
      {
        return m_queryResource.getIcon(iconName);
      }

    public Icon getDisableIcon(String iconName)
      {
        return m_queryResource.getDisableIcon(iconName);
      }

    public Icon getIcon(Class cl, String iconName)
      {
        return m_queryResource.getIcon(cl, iconName);
      }

    public Font getDefaultFont()
      {
        return m_queryResource.getDefaultFont();
      }
  }
