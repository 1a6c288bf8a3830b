package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * Object representing a totaller tree being handled.
 *
 */
class ETTotaller extends ET_Object {

	/**
	 * Initialize tree information from TSLV record.
	 * 
	 * @param record
	 *            TSLV record containing information to initialize tree.
	 * @param totallerTree
	 *            TotallerTree object being built.
	 * @return Have we successfully initialized the tree?
	 */
	public boolean init(TSLVRecord record, TotallerTree totallerTree) {
		try {
			int nLevelsOfGrouping = record.readCompressedShort();
			totallerTree.setNLevelsOfGrouping(nLevelsOfGrouping);
			// Bit n gives the visibility of group level n. The loop covers levels 0 through
			// nLevelsOfGrouping, so nLevelsOfGrouping+1 bits are used. Beyond 31 levels the shift
			// wraps round.
			int bits = record.readInt();
			int groupLevelBit = 0x00000001;
			for (int groupLevel = 0; groupLevel <= totallerTree
					.getNLevelsOfGrouping(); groupLevel++) {
				totallerTree.setNthGroupLevelVisible(groupLevel, 
					(bits & groupLevelBit) != 0);
				groupLevelBit = groupLevelBit << 1;
			}
			ReportGroup rg = totallerTree.getRootGroup();
			// The root group is created only once; a repeated totaller record reuses it and only
			// resets its subgroup count.
			if (rg == null) {
				String reportTitle = totallerTree.getDocument().getReportTitle();
				rg = new ReportGroup(reportTitle, null, totallerTree.getDocument());
				totallerTree.setRootGroup(rg);
			}
			int nSubgroups = record.readCompressedInt();
			rg.setNSubgroups(nSubgroups);
		} catch (IOException e) {
			return false;
		}
		totallerTree.updateObservers();
		return true;
	}
}
