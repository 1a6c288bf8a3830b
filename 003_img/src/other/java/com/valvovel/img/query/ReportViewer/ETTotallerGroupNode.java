package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * Object representing a node in a totaller tree.
 *
 */
class ETTotallerGroupNode extends ET_Object {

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
			int groupValues = record.readCompressedShort();
			String groupName = record.readUTF8String();
			// A negative count makes this throw NegativeArraySizeException, which the IOException
			// handler does not catch.
			int values[] = new int[groupValues];
			for (int i = 0; i < groupValues; i++) {
				values[i] = record.readCompressedInt();
			}
			ReportGroup rg = new ReportGroup(groupName, values, 
				totallerTree.getDocument());
			// The group is added before its subgroup count is read, so it is already in the tree
			// if that read fails.
			totallerTree.addGroup(rg);
			int nSubgroups = record.readCompressedInt();
			rg.setNSubgroups(nSubgroups);
		} catch (IOException e) {
			return false;
		}
		return true;
	}
}
