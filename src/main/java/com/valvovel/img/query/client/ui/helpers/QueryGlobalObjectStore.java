/*
 * Supplies the query resource, global setting and popup menu handler from the running
 * QueryApplication. Each getter returns null when no application instance exists, so callers must
 * handle null.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.datadefinition.IGlobalSetting;

public class QueryGlobalObjectStore extends GlobalObjectStore {
    public QueryResource getQueryResource() {
        if (! QueryApplication.HasApp())
            return null;
        return QueryApplication.GetApp().getQueryResource();
    }

    public IGlobalSetting getGlobalSetting() {
        if (! QueryApplication.HasApp())
            return null;
        return QueryApplication.GetApp().getGlobalSetting();
    }

    public IShowPopupMenu getShowPopupMenu() {
        if (! QueryApplication.HasApp())
            return null;
        return QueryApplication.GetApp().getIShowPopupMenu();
    }
}
