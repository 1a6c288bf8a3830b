/*
 * Reads the totaller header into the tree: the grouping depth, which levels are visible, and the
 * root group's subgroup count. Observers are told only on success.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotaller extends ET_Object
{
	public boolean init (TSLVRecord inputRecord, TotallerTree tree)	
	{
		try {
			tree.setNLevelsOfGrouping (inputRecord.readCompressedShort ());
			int bitmap = inputRecord.readInt ();
			int mask = 1;
			// Bit i of the bitmap sets level i, for i from 0 to the depth inclusive. Depth 2 with
			// bitmap 5 shows levels 0 and 2 and hides level 1.
			for (int i = 0; i <= tree.getNLevelsOfGrouping (); i++) {
				tree.setNthGroupLevelVisible (i, (bitmap & mask) != 0);
				mask <<= 1;
				} // for
			ReportGroup rootGroup = tree.getRootGroup ();
			// A root group titled with the report title is made only when the tree has none yet.
			if (rootGroup == null) {
				rootGroup = new ReportGroup (tree.getDocument ().getReportTitle (), null, tree.getDocument ());
				tree.setRootGroup (rootGroup);
				} // if
			rootGroup.setNSubgroups (inputRecord.readCompressedInt ());
			}
		catch (IOException e)
			{
			return (false);
			} // catch
		tree.updateObservers ();
		return (true);
		} // ETTotaller.init

	} // ETTotaller
