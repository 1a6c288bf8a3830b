/*
 * Resets a totaller tree from a record: the grouping depth, the visibility of each level, the root
 * group's subgroup count and the list of level starts. It then notifies observers.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotaller extends ET_Object
{
	public boolean init (TSLVRecord aRecord, TotallerTree tree)
	{
		int				allGroupLevelVisibilities;
		int				mask;
		int				i;
		ReportGroup		rootGroup;

		try {
			tree.setNLevelsOfGrouping(aRecord.readCompressedShort());
			tree.setNLoadedLevelsOfGrouping(0);
			allGroupLevelVisibilities	= aRecord.readInt();
			mask						= 0x01;
			// The loop runs to the depth inclusive, so a depth of 2 reads bits 0 to 2. A word of
			// 0x5 makes levels 0 and 2 visible and level 1 hidden.
			for (i = 0; i <= tree.getNLevelsOfGrouping(); ++i) {
				tree.setNthGroupLevelVisible(i, (allGroupLevelVisibilities & mask) != 0);
				mask <<= 1;
			}
			if ((rootGroup = tree.getRootGroup()) == null)
			{
				rootGroup	= new ReportGroup(tree.getDocument().getReportTitle(), null, tree.getDocument());
				tree.setRootGroup(rootGroup);
			}
			rootGroup.setNSubgroups(aRecord.readCompressedInt());
			tree.removeAllLevelStarts();
		} catch (IOException e) {
			return false;
		}
		tree.updateObservers();
		return true;
	}
}
