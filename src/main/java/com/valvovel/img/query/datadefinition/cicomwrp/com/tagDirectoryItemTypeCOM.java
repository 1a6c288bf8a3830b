/*
 * Numbers the item kinds with consecutive plain values rather than bit flags. unknownCOM is -1,
 * and serverCOM through cubeDefCOM run from 0 to 7, so a single value holds exactly one kind.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

// List of directory Item Types
public interface tagDirectoryItemTypeCOM
{
	public final int unknownCOM	 = -1;
	public final int serverCOM	 =  0;
	public final int folderCOM	 =  1;
	public final int reportCOM	 =  2;
	public final int connectionCOM	 =  3;
	public final int serviceCOM	 =  4;
	public final int cubeCOM	 =  5;
	public final int cubeViewCOM	 =  6;
	public final int cubeDefCOM	 =  7;
}
