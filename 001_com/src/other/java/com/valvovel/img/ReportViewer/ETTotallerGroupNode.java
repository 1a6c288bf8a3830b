/*
 * Reads one totaller group: an index count, a name, that many compressed ints, then its subgroup
 * count. The group is added to the tree before that last read.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class ETTotallerGroupNode extends ET_Object
{
	public boolean init (TSLVRecord inputRecord, TotallerTree tree)	
	{
		try {
			int dim = inputRecord.readCompressedShort ();
			// A negative count fails before anything is allocated. Zero gives a group with an
			// empty index array.
			if (dim < 0) {
				return (false);
				} // if
			String name = inputRecord.readUTF8String ();
			int[] indexes = new int[dim];
			for (int i = 0; i < dim; i++) {
				indexes[i] = inputRecord.readCompressedInt ();
				} // for
			ReportGroup reportGroup = new ReportGroup (name, indexes, tree.getDocument ());
			tree.addGroup (reportGroup);
			reportGroup.setNSubgroups (inputRecord.readCompressedInt ());
			}
		catch (IOException e)
			{
			return (false);
			} // catch
		return (true);
		} // ETTotallerGroupNode.init

	} // ETTotallerGroupNode
