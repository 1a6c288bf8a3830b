/*
 * Consumes no record data and only counts one more loaded level in the tree.
 */
package com.valvovel.img.ReportViewer;

class ETTotallerLevelStart extends ET_Object
{
	public boolean init (TSLVRecord inputRecord, TotallerTree tree)	
	{
		tree.incNLoadedLevels ();
		return (true);
		} // ETTotallerLevelStart.init

	} // ETTotallerLevelStart
