/*
 * Holds one application-wide store in a public static field that is installed through
 * SetGlobalObjectStore; the static getters forward to it. Subclasses must supply a QueryResource,
 * while the global setting and popup-menu hooks default to null. When no store is set, each static
 * getter traces a message and returns null.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.Icon;

public abstract class GlobalObjectStore {

	public static GlobalObjectStore TheGlobalObjectStore;

	public static GlobalObjectStore GetGlobalObjectStore() {
		return TheGlobalObjectStore;
	}

	public static void SetGlobalObjectStore(GlobalObjectStore store) {
		TheGlobalObjectStore = store;
	}

	public static IGlobalSetting GetGlobalSetting() {
		if (TheGlobalObjectStore == null) {
			Config.Trace("XXX no global object store set XXX");
			return null;
		}
		else
			return TheGlobalObjectStore.getGlobalSetting();
	}

	public static QueryResource GetQueryResource() {
		if (TheGlobalObjectStore == null) {
			Config.Trace("XXX no global object store set XXX");
			return null;
		}
		else
			return TheGlobalObjectStore.getQueryResource();
	}

	public static IShowPopupMenu GetShowPopupMenu() {
		if (TheGlobalObjectStore == null) {
			Config.Trace("XXX no global object store set XXX");
			return null;
		}
		else
			return TheGlobalObjectStore.getShowPopupMenu();
	}

	public static String GetResourceString(String strKey) {
		QueryResource resource = GetQueryResource();
		// Without a resource the key itself is returned, so callers still get a string. Icons have
		// no such fallback and come back null.
		return (resource != null) ? resource.getString(strKey) : strKey;
	}

	public static Icon GetResourceIcon(String strKey) {
		QueryResource resource = GetQueryResource();
		return (resource != null) ? resource.getIcon(strKey) : null;
	}

	abstract public QueryResource getQueryResource();
	public IGlobalSetting getGlobalSetting() { return null; }
	public IShowPopupMenu getShowPopupMenu() { return null; }

}
