package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotallerGroupNode extends ET_Object
{
	/**
	 * Reads the count, the key, that many group field values, then the subgroup count. Any failure
	 * here drops the group.
	 */
	public boolean init (TSLVRecord aRecord, TotallerTree tree)
	{
		int			nGFVs;
		String		stringKeyValue;
		int			i;
		int[]		GFVs;
		ReportGroup	group					= null;

		try {
			nGFVs							= aRecord.readCompressedShort();
			stringKeyValue					= aRecord.readUTF8String();
			GFVs							= new int[nGFVs];

			for (i = 0; i < nGFVs; ++i)
			{
				GFVs[i]						= aRecord.readCompressedInt();
			}

			group							= new ReportGroup(stringKeyValue, GFVs, tree.getDocument());
			group.setNSubgroups(aRecord.readCompressedInt());
		} catch (IOException e) {
			return false;
		}

		// Try to read group hierarchy info, if available.
		// The record may not contain it, so a read failure is ignored.

		try {
			group.setLevelInHierarchy(aRecord.readCompressedShort());
			group.setNChildInHierarchy(aRecord.readCompressedInt());
		} catch (IOException e) { }

		tree.addGroup(group);
		return true;
	}
}
