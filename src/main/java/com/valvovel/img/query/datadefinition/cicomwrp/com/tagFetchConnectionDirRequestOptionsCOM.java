/*
 * Defines options for a connection directory fetch. The codes 1 to 16 are distinct powers of two,
 * so for example 2|4 gives 6 with both bits set. foldersOnly is 0 and sets no bit.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface tagFetchConnectionDirRequestOptionsCOM
{
	public final int fetchConn_foldersOnlyCOM	 = 0;
	public final int fetchConn_reportsCOM	 = 1;
	public final int fetchConn_connectionsCOM	 = 2;
	public final int fetchConn_cubesCOM	 = 4;
	public final int fetchConn_cubeViewsCOM	 = 8;
	public final int fetchConn_cubeDefsCOM	 = 16;
}
