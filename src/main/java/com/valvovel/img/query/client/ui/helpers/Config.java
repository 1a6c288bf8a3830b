/*
 * Trace writes to standard error, while Assert prints its failure line to standard output and then
 * calls Debug.ASSERT. FatalNYI traces a not-yet-implemented note and then fails an assertion. The
 * getters simply delegate to GlobalObjectStore.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.datadefinition.IGlobalSetting;

// static debugging helpers and access to global objects of the GUI
public class Config {
	public final static boolean DEBUG/*for any debug*/ = true;
	public final static boolean TRACE/*normally tracing on, meant for turning off just trace messages*/ = true;

	public static void Trace(String s) {
		if (!TRACE)
			return;
			System.err.println(s);
	}

	public static void Assert(boolean invariant) {
		Assert(invariant, null);
	}

	public static void Assert(boolean invariant, String desc) {
		// DEBUG and TRACE are compile-time constants set to true, so turning one off drops the
		// matching output entirely.
		if (DEBUG && !invariant) {
			// For example, Assert(false, "x") prints "Assertion Failure: x", and a null
			// description prints just "Assertion Failure".
			System.out.println("Assertion Failure"+ (desc != null ? (": " + desc) : ""));
			Debug.ASSERT(invariant);
		}
	}

	public static void FatalNYI() {
		FatalNYI(null);
	}

	public static void FatalNYI(String desc) {
		NYI(desc);
		// The description is not passed on, so the assertion message is the bare "Assertion
		// Failure" after the traced "NYI: ..." line.
		Assert(false);
	}

	public static void NYI() {
		NYI(null);
	}

	public static void NYI(String desc) {
		Trace("NYI"+ (desc != null ? (": " + desc) : ""));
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

	public static String GetResourceString(String key) {
		return GlobalObjectStore.GetResourceString(key);
	}
}
