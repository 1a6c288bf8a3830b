/*
 * Holds debug flags, no-op diagnostic hooks and static getters that forward to GlobalObjectStore
 * for the query resource, global setting, popup menu helper and resource strings.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;

//
// This class contains config settings for the system
//
public class Config {
    public static final boolean DEBUG = false;
    public static final boolean TRACE = false;

    /**
     * Trace, Assert, FatalNYI and NYI have empty bodies, so callers still build their argument
     * strings, but nothing is printed or checked and a false assertion does not stop execution.
     */
    public static void Trace(String s) {
    }

    public static void Assert(boolean b) {
    }

    public static void Assert(boolean b, String stMsg) {
    }

    public static void FatalNYI() {
    }

    public static void FatalNYI(String s) {
    }

    public static void NYI() {
    }

    public static void NYI(String s) {
    }

    public static QueryResource GetQueryResource() {
        return GlobalObjectStore.GetQueryResource();
    }

    public static IGlobalSetting GetGlobalSetting() {
        return GlobalObjectStore.GetGlobalSetting();
    }

    public static IShowPopupMenu GetShowPopupMenu() {
        return GlobalObjectStore.GetShowPopupMenu();
    }

    public static String GetResourceString(String stID) {
        return GlobalObjectStore.GetResourceString(stID);
    }
}
