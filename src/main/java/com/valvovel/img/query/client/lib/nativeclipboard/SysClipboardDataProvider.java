/*
 * Supplies clipboard content. hasData reports whether any exists, and the raw Vector leaves
 * element types unchecked.
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

import java.util.Vector;

public interface SysClipboardDataProvider
{
	boolean hasData();
	
	Vector getSysClipboardData();
}
