package com.valvovel.img.occa.model;

/**
 * A tuple list mapping a multidimensional tuple, in N dimensions, to another
 * multidimensional tuple, in M dimensions. The tuples are maintained in a
 * compressed form, such that forward continuous adjacent tuples are merged
 * into one.
 */

public class ContinuousTupleList extends TupleList {

	public void compressList(boolean reset) {
		// Each tuple is checked against every earlier and later tuple; a merged tuple is removed
		// and jj stepped back so the element moved into its slot is not skipped.
		for (int ii = 0; ii < size(); ii++) {
			ContinuousTuple tuple1 = (ContinuousTuple)get(ii);
			for (int jj = 0; jj < ii; jj++) {
				// Guards against removals having shrunk the list below jj.
				if (jj >= size()) continue;
				ContinuousTuple tuple2 = (ContinuousTuple)get(jj);
				int index = tuple1.isForwardContinuousAdjacent(tuple2);
				if (index > -1) {
					tuple1.mergeForwardContinuous(tuple2, index);
					remove(jj--);
				}
			}
			for (int jj = ii+1; jj < size(); jj++) {
				ContinuousTuple tuple2 = (ContinuousTuple)get(jj);
				int index = tuple1.isForwardContinuousAdjacent(tuple2);
				if (index > -1) {
					tuple1.mergeForwardContinuous(tuple2, index);
					remove(jj--);
				}
			}
		}
		// Resets the count of tuples added since the last compression.
		tuples_added = 0;
	}
}
