/*
 * Defines property identifiers 1 and 2 for directory items: szCubeUriCOM and szNameserviceIorCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface tagDirectoryItemPropertyIDCOM
{
	public final int szCubeUriCOM	 =	1;
	public final int szNameserviceIorCOM	 =	2;
}
