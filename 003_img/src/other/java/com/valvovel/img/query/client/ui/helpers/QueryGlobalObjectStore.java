/*
 * Hands out the query resource, the global setting and the popup-menu handler by asking the
 * application object from QueryApplication.GetApp() each time, so the store holds no state of its
 * own.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;

public class QueryGlobalObjectStore extends GlobalObjectStore
{
    public QueryResource getQueryResource()
    {
        return QueryApplication.GetApp().getQueryResource();
    }
    public IGlobalSetting getGlobalSetting()
    {
        return QueryApplication.GetApp().getGlobalSetting();
    }
    public IShowPopupMenu getShowPopupMenu()
    {
        return QueryApplication.GetApp().getIShowPopupMenu();
    }
}
