package com.valvovel.img.occa.model;

/** This class provides a mechanism for iterating over a RangeVector. It is created by the
RangeVector newIterator() method.
*/
public class RangeVectorIterator extends AbstractIterator implements BidirectionalFieldIterator {

	/**
	 * vector is the flat pair array from RangeVector.toIntArray, and rangeIndex points to the
	 * anchor of the current pair.
	 */
	int dfn, vector[], rangeIndex;
	boolean atEnd;

	// state bits: 1 before the first DFN, 2 on the first DFN, 4 between, 8 on the last DFN, 16 past the last DFN
	public RangeVectorIterator(int vector[], boolean descending) {
		this.vector = vector;
		if(descending) {
			state = AT_END;
			// For an empty array both end bits are set, so current() stays -1 in either direction.
			if(vector.length == 0) state |= AT_START;
		} else {
			state = AT_START;
			if(vector.length == 0) state |= AT_END;
		}
		rangeIndex = 0;
		dfn = -1;
    }
	/** Constructs an iterator on an integer array constructed in the same manner as the
	RangeVector(int[] range) constructor. 
	*/
	public RangeVectorIterator(int vector[]) {

		this(vector, false);
    }
	/** Returns a copy of this iterator. 
	*/
	public Object clone() {
		RangeVectorIterator originator = new RangeVectorIterator(this.vector);

		originator.dfn = dfn;
		originator.rangeIndex = rangeIndex;
		originator.state = state;
		return(originator);
    }
	/** Returns the DFN to which the iterator is pointing to. If the iterator is naught, it
	returns -1.
	*/
	public int current() {
		// The value is -1 while the state is before the first or past the last DFN.
		return(((state & (AT_START | AT_END)) == 0) ? dfn : -1);
    }
	public int advance() {

		switch(state){
	case AT_START:
	case AT_END:	
		rangeIndex = 0;
	dfn = vector[rangeIndex]; 
		state = AT_FIRST;
		// With a single one-value range, the first DFN is also the last, so bit 8 is added, giving
		// state 10.
		if (rangeIndex == vector.length - 2 && dfn == vector[rangeIndex+1]) state |= AT_LAST;
		break;
	case AT_FIRST:	
		state = AT_MIDDLE;
	// Case 2 falls through, so the first step off the first DFN also moves forward.
	case AT_MIDDLE:
		// At the end of a range, the iterator jumps to the next pair's anchor, skipping the gap.
		if(dfn == vector[rangeIndex+1]){
					rangeIndex += 2;
			dfn = vector[rangeIndex];
		}
		else dfn += 1;				
		if (rangeIndex == vector.length - 2 && dfn == vector[rangeIndex+1]) state = AT_LAST;
		break;
	case AT_LAST:	
	case AT_FIRST | AT_LAST:
		state = AT_END;
		dfn = -1;
		break;
	default:
		break;
		}
		return dfn;
    } 
	public int retreat() {				
		switch(state){
	case AT_START:	
	case AT_END:
		rangeIndex = vector.length - 2;
	dfn = vector[rangeIndex+1]; 
		state = AT_LAST;
		// With a single one-value range, the last DFN is also the first, so bit 2 is added, giving
		// state 10.
		if (rangeIndex == 0 && dfn == vector[0]) state |= AT_FIRST;
		break;
	case AT_FIRST:
	case AT_FIRST | AT_LAST:
		state = AT_START;
		dfn = -1;
		break;
	case AT_LAST:	
		state = AT_MIDDLE;
	case AT_MIDDLE:
		if(dfn == vector[rangeIndex]){
			rangeIndex -= 2;
			dfn = vector[rangeIndex+1];
		}
		else dfn -= 1;				
		if (rangeIndex == 0 && dfn == vector[0]) state = AT_FIRST;
		break;
	default:
		break;
		}
		return dfn;
    }	
}
