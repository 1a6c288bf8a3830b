/*
 * Creates the shared native helper at most once, using a COM wrapper on the Microsoft VM and
 * otherwise loading the "ExcelOpener" system library with a JNI implementation. Any failure is
 * printed and gives null, and later calls then return null without retrying.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethodImpl;
import com.valvovel.img.query.client.lib.nativeclipboard.com.ExcelOpenerCOMWrapper;

public class NativeWindowsMethodFactory {
	protected static boolean sm_bTried;
	protected static NativeWindowsMethod sm_nativeLib;

	public static NativeWindowsMethod loadNativeWindowsLib()
	{
		if (sm_nativeLib != null)
			return sm_nativeLib;
		else if (sm_bTried)
			return null;
		// Set before the attempt so that a failed load is not repeated on later calls.
		sm_bTried = true;

		try {
			if (EnvironmentInfo.isMicrosoftVM()) {
				sm_nativeLib = new ExcelOpenerCOMWrapper();
System.out.println(">>> Use COM for native clipboard call");
			} else {
				System.loadLibrary("ExcelOpener");
				sm_nativeLib = new NativeWindowsMethodImpl();
System.out.println(">>> Use JNI for native clipboard call");
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
		return sm_nativeLib;
	}
}
