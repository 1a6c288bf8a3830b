/*
 * Notifies the tree's observers and reads nothing from the record.
 */
package com.valvovel.img.ReportViewer;

class ETTotallerLevelEnd extends ET_Object
{
	public ETTotallerLevelEnd ()
	{
	}

	public boolean init (TSLVRecord aRecord, TotallerTree tree)
	{
		tree.updateObservers();
		return true;
	}
}
