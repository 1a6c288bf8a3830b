package com.valvovel.img.query.ReportViewer;

/**
 * Object representing the end of levels when building a totaller tree.
 *
 */
class ETTotallerLevelEnd extends ET_Object {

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
		totallerTree.updateObservers();
		return true;
	}
}
