package com.valvovel.img.occa.model;

/**
 * Maps a multidimensional tuple, in N dimensions, to another
 * multidimensional tuple, in M dimensions. Equivalent coordinates
 * in the M-dimensional space are rendered in continuous lists in the N-dimensional
 * space, with size and location clearly delineated.
 */

public class ContinuousTuple extends Tuple {
	
	private Coordinate location;
	private Coordinate size;
	private boolean chunk; 
	
	public ContinuousTuple(int dims) {
		super(dims);
		location = new Coordinate(dims);
		size = new Coordinate(dims);
		chunk = false;
	}

	public ContinuousTuple(Coordinate location, Coordinate size) {
		super(location, size);
		this.location = location;
		this.size = size;
		chunk = false;
	}
				
	public ContinuousTuple(ContinuousTuple tuple) {
		super();
		// Deep copy: range vectors and coordinates are copied, so the new tuple shares no mutable
		// state; chunk is not copied.
		cDims = tuple.cDims;
		dimVectors = new RangeVector[cDims];
		for (int ii = 0; ii < cDims; ii++) {
			dimVectors[ii] = new RangeVector(tuple.dimVectors[ii]);
		}
		location = new Coordinate(tuple.getLocation());
		size = new Coordinate(tuple.getSize());
		chunk = false;
	}

	/**
	 * Location in each dimension is the first value of that dimension's range vector.
	 */
	public void setLocation() {
		for (int ii = 0; ii < cDims; ii++) {
			RangeVector rvec = dimVectors[ii];
			int[] vec = rvec.toIntArray();
			location.setValue(ii, vec[0]);
		}
	}
	
	public void setChunk(boolean chunk) {
		this.chunk = chunk;
	}
	
	/**
	 * Size is last minus first plus one per dimension, e.g. range 3..7 gives 5; this assumes each
	 * vector holds a continuous run.
	 */
	public void setSize() {
		for (int ii = 0; ii < cDims; ii++) {
			RangeVector rvec = dimVectors[ii];
			int[] vec = rvec.toIntArray();
			size.setValue(ii, vec[1]-vec[0]+1);
		}
	} 				
					
	public Coordinate getLocation() {
		return location;
	}
	
	public Coordinate getSize() {
		return size;
	}	
				
	/**
	 * If two tuples have continuous vectors in consecutive dimensions,
	 * and if all of the dimensions have the same range vectors, the two
	 * tuples are "forward continuous adjacent."
	 *
	 */
	public int isForwardContinuousAdjacent(ContinuousTuple tuple) {
		// isAdjacent yields the one dimension in which the tuples differ, or -1; only that
		// dimension's vectors are checked for continuity.
		int result = isAdjacent(tuple);
		if (result > -1) {
			RangeVector vector1 = getRangeVector(result);
			RangeVector vector2 = tuple.getRangeVector(result);
			if (vector1.isForwardContinuousAdjacent(vector2)) return result;
		} 
		return -1;
	}	
	
		
	/**
	 * If two tuples have continuous vectors in consecutive dimensions,
	 * and if all of the dimensions have the same range vectors, the two
	 * tuples are "backward continuous adjacent."
	 *
	 */
	public int isBackwardContinuousAdjacent(ContinuousTuple tuple) {
		int result = isAdjacent(tuple);
		if (result > -1) {
			RangeVector vector1 = getRangeVector(result);
			RangeVector vector2 = tuple.getRangeVector(result);
			if (vector1.isBackwardContinuousAdjacent(vector2)) return result;
		} 
		return -1;
	}
	
	public boolean isChunk() {
		return chunk;
	}
	
	/**
	 * add a continuous vector from a continuous-adjacent tuple
	 *
	 */
	public void mergeForwardContinuous(ContinuousTuple tuple, int dimension) {
		// Appends the other tuple's range after this one; location is unchanged since the start
		// stays the same.
		RangeVector vector1 = getRangeVector(dimension);
		RangeVector vector2 = tuple.getRangeVector(dimension);
		vector1.add(vector2, true);
		setSize();
	}				

	/**
	 * replace a continuous vector from a continuous-adjacent tuple
	 *
	 */
	public void mergeBackwardContinuous(ContinuousTuple tuple, int dimension) {
		// The other tuple's range comes first, so it is cloned before appending to avoid changing
		// that tuple; location moves to the new start.
		RangeVector vector1 = (RangeVector)tuple.getRangeVector(dimension).clone();
		RangeVector vector2 = getRangeVector(dimension);
		vector1.add(vector2, true);
		setRangeVector(dimension, vector1);
		setSize();
		setLocation();
	}
		
}
