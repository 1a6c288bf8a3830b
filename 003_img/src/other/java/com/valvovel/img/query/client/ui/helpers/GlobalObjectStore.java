package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import javax.swing.Icon;

/**
 * Holds a single process-wide store that shared components reach through the static helpers.
 */
public abstract class GlobalObjectStore
{
    /**
     * get the global object store
     */
    public static GlobalObjectStore GetGlobalObjectStore()
    {
        return TheGlobalObjectStore;
    }

    /**
     * set the global object store. Plugin components may use the global
     * object store to share instances.
     */
    public static void SetGlobalObjectStore(GlobalObjectStore store)
    {
        // Replaces the store for every later caller; null is accepted, after which the helpers
        // return null or the key.
        TheGlobalObjectStore = store;
    }

    /**
     * a helper function for getting the global setting from the
     * global object store
     */
    public static IGlobalSetting GetGlobalSetting()
    {
        // Each static helper returns null and traces when no store has been set.
        if (TheGlobalObjectStore == null)
        {
            Config.Trace("XXX no global object store set XXX");
            return null;
        }
        return TheGlobalObjectStore.getGlobalSetting();
    }

    /**
     * a helper function for getting the query resource from the
     * global object store
     */
    static public QueryResource GetQueryResource()
    {
        if (TheGlobalObjectStore == null)
        {
            Config.Trace("XXX no global object store set XXX");
            return null;
        }
        return TheGlobalObjectStore.getQueryResource();
    }

    /**
     * a helper function for getting the interface to show popup menu
     * from the global object store
     */
    static public IShowPopupMenu GetShowPopupMenu()
    {
        if (TheGlobalObjectStore == null)
        {
            Config.Trace("XXX no global object store set XXX");
            return null;
        }
        return TheGlobalObjectStore.getShowPopupMenu();
    }

    /**
     * a helper function for getting a localized String
     */
    static public String GetResourceString(String key)
    {
        QueryResource resource = GetQueryResource();
        // Without a resource, the key itself serves as the displayed text.
        if(resource != null)
            return resource.getString(key);
        else
            return key;
    }

    /**
     * a helper function for getting a localized Icon
     */
    static public Icon GetResourceIcon(String key)
    {
        QueryResource resource = GetQueryResource();
        if(resource != null)
            return resource.getIcon(key);
        else
            return null;
    }


    /**
     * get the query Resource
     */
    public abstract QueryResource getQueryResource();

    /**
     * get the IGlobal setting
     */
    public IGlobalSetting getGlobalSetting()
    {
        // Returns null by default; subclasses may override.
        return null;
    }
    ;

    /**
     * get the IShowPopupMenu
     */
    public IShowPopupMenu getShowPopupMenu()
    {
        return null;
    }
    ;

    static GlobalObjectStore TheGlobalObjectStore;
}
