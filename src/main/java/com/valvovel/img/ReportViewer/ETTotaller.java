package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotaller extends ET_Object
{
	/**
	 * Bit i of the visibility word sets level i for levels 0 to the level count inclusive, so a
	 * count of 3 uses bits 0 to 3. The root group is kept if one exists and is only created when
	 * none does. Existing level starts are cleared.
	 */
	public boolean init (TSLVRecord aRecord, TotallerTree aC)
	{
		int				allGroupLevelVisibilities;
		int				mask;
		int				i;
		ReportGroup		rootGroup;

		try {
			aC.setNLevelsOfGrouping(aRecord.readCompressedShort());
			aC.setNLoadedLevelsOfGrouping(0);
			allGroupLevelVisibilities	= aRecord.readInt();
			mask						= 0x01;
			for (i = 0; i <= aC.getNLevelsOfGrouping(); ++i) {
				aC.setNthGroupLevelVisible(i, (allGroupLevelVisibilities & mask) != 0);
				mask <<= 1;
			}
			if ((rootGroup = aC.getRootGroup()) == null)
			{
				rootGroup	= new ReportGroup(aC.getDocument().getReportTitle(), null, aC.getDocument());
				aC.setRootGroup(rootGroup);
			}
			rootGroup.setNSubgroups(aRecord.readCompressedInt());
			aC.removeAllLevelStarts();
		} catch (IOException e) {
			return false;
		}
		aC.updateObservers();
		return true;
	}
}
