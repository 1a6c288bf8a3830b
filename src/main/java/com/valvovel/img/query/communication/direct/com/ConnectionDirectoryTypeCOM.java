/*
 * Integer constants naming three connection directory types, numbered 0 to 2.
 */
package com.valvovel.img.query.communication.direct.com;

public interface ConnectionDirectoryTypeCOM
{
	final static int CDT_FoldersOnly = 0;
	final static int CDT_Reports = 1;
	final static int CDT_Connections = 2;
};
