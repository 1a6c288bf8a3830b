/*
 * One clipboard entry: a format code such as CF_TEXT or CF_HTML, plus its string content.
 */
package com.valvovel.img.query.client.lib.nativeclipboard;

public interface SysClipboardData
{
	int getCF();
	
	String getData();
}
