package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotallerLevelStart extends ET_Object
{
	protected boolean	newQueryNeededForChildren	= false;
	protected boolean	hierarchicalSorting			= false;

	public boolean hasHierarchicalSorting ()
	{
		return hierarchicalSorting;
	}

	public boolean init (TSLVRecord aRecord, TotallerTree tree)
	{
		try {
			// The level start is registered and counted only once this value has been read.
			aRecord.readCompressedShort();		// value is skipped
			tree.addLevelStarts(this);
			tree.incNLoadedLevels();
		} catch (IOException e) {
			return false;
		}

		// Try to read extra flags, if available.
		// The record may not contain them, so a read failure is ignored.

		try {
			int flags = aRecord.readUnsignedByte();
			newQueryNeededForChildren = (flags & 0x01) != 0;
			hierarchicalSorting = (flags & 0x02) != 0;
		} catch (IOException e) { }

		return true;
	}

	public boolean isNewQueryNeededForChildren ()
	{
		return newQueryNeededForChildren;
	}
}
