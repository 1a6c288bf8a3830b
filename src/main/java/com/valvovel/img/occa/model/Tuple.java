package com.valvovel.img.occa.model;

import java.util.Vector;

/** The Tuple class is a collection of RangeVectors, one RangeVector for each
dimension, that identifies a collection of cells in a data structure. A
collection of cells can be as few as the cell identified by a Coordinate or
as many as the entire data structure.
<p>
There can be no commonality between RangeVectors of the same Tuple. The
equalRange() method should be used to determine whether two Tuples overlap.
*/
public class Tuple implements Cloneable {

	protected RangeVector[] dimVectors;
	protected int cDims;

	/** Constructs an empty Tuple with the specified number of dimension range vecotrs.
	*/
	public Tuple(int nDims) {

		cDims = nDims;
		dimVectors = new RangeVector[cDims];
		for (int i=0; i<cDims; i++) {
			dimVectors[i] = new RangeVector();
		}
	}
	/** Constructs a Tuple for a specified Structure with all range vectors filled with
	all DFN values.
	*/
	public Tuple(Structure str) {
		StructureDimension[] dims = str.getDimensions();

		cDims = dims.length;
		dimVectors = new RangeVector[cDims];
		for (int i=0; i<cDims; i++) {
			dimVectors[i] = new RangeVector(dims[i]);
		}
	}
	/** Constructs a Tuple based on the Coordinate and cell count.
	*/
	public Tuple(Coordinate location, Coordinate cellCount) {

		// Every dimension vector starts empty; each gets one range here.
		this(location.countDimensions());

		if(cellCount != null) {
			for (int i=0; i<cDims; i++) {
				// Each range starts at location and spans cellCount cells, e.g. location 4 with
				// count 3 gives 4..6. A count of 0 gives an empty range, since the end comes
				// before the start.
				dimVectors[i].add(location.getValue(i), location.getValue(i) + cellCount.getValue(i)-1);
			}
		} else {
			for (int i=0; i<cDims; i++) {
				// Without a cell count, the Tuple covers exactly the one cell at location.
				dimVectors[i].add(location.getValue(i));
			}
		}
	}
	/** Constructs a Tuple with the exact contents of an existing Tuple.
	*/
	public Tuple(Tuple tpl) {

		cDims = tpl.cDims;
		dimVectors = new RangeVector[cDims];
		for (int i=0; i<cDims; i++) {
			// Deep copy, so changing a range vector here does not affect tpl.
			dimVectors[i]  = new RangeVector(tpl.dimVectors[i]);
		}
	}
	/**
	 * Leaves dimVectors null and cDims 0; any use before the fields are set throws on dimVectors.
	 */
	public Tuple() {

	}
	public Object clone() {
		return new Tuple(this);
	}
	/** Method returns true if the given Coordinate exists in this Tuple.
	*/
	public boolean contains(Coordinate coord) 
	{
		for (int i=0; i<cDims; i++) {
			if(!dimVectors[i].contains(coord.getValue(i))) return false;
		}
		return true;
	}
	/** Returns the count() of dimensions in this tuple.
	*/
	public int countDimensions() {
		return(cDims);
	}
	/** Returns the number of items represented by this Tuple.
	*/
	public int countItems() {

		int retval  = 1;

		for (int i=0; i<cDims; i++) {
			// This is the product of per-dimension counts, so any empty dimension makes it 0. The
			// int multiply can overflow for large Tuples.
			retval *= dimVectors[i].countItems();
		}
		return(retval);
	}
	/** Performs a deep equals operation (i.e., all of the range vectors in this Tuple
	are compared to all of the range vectors of the given Tuple. If all of the range 
	vectors in this Tuple are the same as the range vectors in the given Tuple, this 
	operation returns true.
	*/
	public boolean equals(Object obj) {
		if(obj instanceof Tuple) {
			Tuple tryObj = (Tuple)obj;
			if (tryObj.countDimensions() != countDimensions())
				return false;
			for (int i=0; i<countDimensions(); i++) {
				if(dimVectors[i].equals(tryObj.dimVectors[i]) == false) return false;
			}
			return true;
		} else {
			return false;
		}
	}
	/** Given a Tuple, this method returns a ContinuousTuple that represents the 
	rectangular Tuple that contains the current tuple.
	*/
	public ContinuousTuple getContinuousChunk() {
		ContinuousTuple contin = new ContinuousTuple(cDims);
		for (int i=0; i < cDims; i++) {
			// The bounding box spans min..max in each dimension, and it includes values inside any
			// gaps.
			contin.getRangeVector(i).add(dimVectors[i].getMinDfn(), dimVectors[i].getMaxDfn());
		}
		contin.setLocation();
		contin.setSize();
		return(contin);
	}
	/** Returns the Coordinate of the near corner of this Tuple (i.e., the near corner is
	the Coordinate with the lowest DFN values in each dimension that produces the lowest
	possible incremental value).
	*/
	public Coordinate getNearCorner() {
		TupleIterator ti = newIterator();
		ti.advance();
		return(ti.current());
	}
	/** Returns the Coordinate of the far corner of this Tuple (i.e., the far corner is
	the Coordinate with the highest DFN values in each dimension that produces the highest
	possible incremental value).
	*/
	public Coordinate getFarCorner() {
		TupleIterator ti = newIterator();
		ti.retreat();
		return(ti.current());
	}
	/** Returns a RangeVector from this Tuple.
	*/
	public RangeVector getRangeVector(int dimension) {
		return dimVectors[dimension];
	}
	public int hashCode(){
		long hash = 1;

		for (int i=0; i < countDimensions(); i++) {
			// Multiplying the hashes means one zero-hash dimension makes the whole hash 0.
			hash = hash * (dimVectors[i].hashCode());
		}

		return (int)(hash & 0xFFFFFFFFL);
	}
	/** Inserts the specified Tuple into this Tuple. No overlay ranges are resolved and so
	this should be used with caution. The equalRange() method can be used to determine 
	overlays. 
	*/
	public void insert(Tuple tupleToInsert) {
		for (int i=0; i<cDims; i++) {
			// Adjacent ranges are extended, and overlaps are kept as duplicates.
			dimVectors[i].add(tupleToInsert.dimVectors[i]);
		}
	}
	/** Insert's a Coordinate into this range. If extendRange is true, values
	that are numerically adjacent to the current range will extend the range.
	*/
	public void insert(Coordinate coordinateToInsert,
			boolean extendRange) {

		for (int i=0; i < cDims; i++) {
			dimVectors[i].add(coordinateToInsert.getValue(i),extendRange);
		}
	}
	/** Constructs a TupleIterator.
	*/
	public TupleIterator newIterator() {

		return(new TupleIterator(this));
	}
	/** Sets the RangeVector of the given dimension of this Tuple.
	*/
	public void setRangeVector(int dim, RangeVector vector) {
		// Stores the given vector itself, so later changes by the caller show up in this Tuple.
		dimVectors[dim] = vector;
	}
	/** Removes the given Tuple from this Tuple.
	*/
	public void remove(Tuple tupleToRemove) {
		for(int i = 0;i<cDims;i++){
			dimVectors[i].remove(tupleToRemove.dimVectors[i]);
		}

	}
	/** Returns an integer array that represents the integer content of this Tuple. The 
	format of the array matches that of the input to other classes (RangeVector) for
	restoring a Tuple.
	*/
	public int[] toIntArray() 
	{
		int subArrays[][] = new int[cDims][];
		int totalLength = 0;
		for (int i=0; i < cDims; i++) {
			subArrays[i] = dimVectors[i].toIntArray();
			totalLength += subArrays[i].length;
		}
		int combined[] = new int[totalLength + cDims];
		int offset = 0; 
		for (int i=0; i < cDims; i++) {
			System.arraycopy(subArrays[i], 0, combined, offset, subArrays[i].length);
			offset += subArrays[i].length;
			// A -1 follows each dimension, since -1 is DFN_NIL and cannot be a valid DFN. Two
			// dimensions [1,3] and [5,5] give 1,3,-1,5,5,-1.
			combined[offset++] = -1; //put in an invalid dfn as a divider
		}
		return combined;
	}
	/** Method returns a string representation for this Tuple.
	*/
	public String toString() {
		int[] tupleVector = toIntArray();
		StringBuffer s= new StringBuffer(super.toString());

		for (int i=0; i< tupleVector.length; i++) {
			s.append(":" + tupleVector[i]);
		}
		return s.toString();
	}
	/** Returns true if this Tuple intersects the specified Tuple. Two Tuples
	intersect if they both describe at least one common cell. Two Tuples intersect
	if they are not distinct.
	*/
	public boolean isIntersect(Tuple tuple)
	{
		for (int i=0; i< tuple.countDimensions(); i++)		
		{
			RangeVector rv = tuple.getRangeVector(i);
			RangeVector rv0 = getRangeVector(i);
			// Both directions are checked, since RangeVector.isIntersect tests only boundary
			// values.
			if (!rv0.isIntersect(rv) && !rv.isIntersect(rv0)) return false;
		}
		
		return true;
	}	
	/**
	 * Splits this Tuple against the given Tuple. For each dimension, the part of this
	 * Tuple's range that is also in the given Tuple is added to inBoth. For each dimension
	 * in which this Tuple extends outside the given Tuple, a new Tuple covering that
	 * outside part is added to noneButNewTuples.
	 */
	public void split(Tuple tuple, Tuple inBoth,Vector noneButNewTuples)
	{

		// inbt collects, per dimension, the part of this Tuple outside tuple, while inBoth gets
		// the overlap.
		Tuple inbt = new Tuple(tuple.countDimensions());
		for (int i=0; i < tuple.countDimensions(); i++)
		{
			RangeVector inChunkNotRq= new RangeVector();
			RangeVector inRqNotChunk= new RangeVector();	
			getRangeVector(i).split(tuple.getRangeVector(i), inbt.getRangeVector(i), inBoth.getRangeVector(i));
		
		}

		for (int i_split=0; i_split < tuple.countDimensions(); i_split++)
		{
			// A dimension with nothing outside adds no new Tuple.
			if (inbt.getRangeVector(i_split).getLength() <= 0) continue;
			Tuple none = new Tuple(tuple.countDimensions());	
			//	higher dimensions
			for (int i=0; i < i_split; i++)
			{
				// Dimensions before the split axis are limited to the overlap, so the new Tuples
				// never cover the same cells twice.
				none.getRangeVector(i).add(inBoth.getRangeVector(i));				
			}
			// split dimension
			none.getRangeVector(i_split).add(inbt.getRangeVector(i_split));
			// lower dimension
			for (int i=i_split + 1; i < tuple.countDimensions(); i++)
			{
				none.getRangeVector(i).add(inBoth.getRangeVector(i));
				// Dimensions after the split axis keep both the overlap and the outside part.
				none.getRangeVector(i).add(inbt.getRangeVector(i));				
			}
			noneButNewTuples.add(none);
		}
	

	}
	/** Returns the geometric axis if two tuples are adjacent, otherwise -1.
	*/
	public int isAdjacent(Tuple tpl)
	{
		int axis = -1;

		for (int i=0; i < tpl.countDimensions(); i++)
		{			
			if (getRangeVector(i).equalRange(tpl.getRangeVector(i))) continue;
			// A second differing dimension means the Tuples are not adjacent along one axis.
			if (axis > -1) return -1; 
			axis = i;
		}	
		return axis;
	}
	/** Tries to merge 2 Tuple at a given axis. The caller must make sure this operation
	is valid.
	*/
	public void merge(Tuple tpl,int axis)
	{		
		dimVectors[axis].merge(tpl.getRangeVector(axis));
	}
	public ContinuousTupleList splitIntoContinuous()
	{
		ContinuousTupleList tplList = new ContinuousTupleList();
		// Returns null when the split would produce too many continuous pieces.
		if (splitContinuous(0,tplList,new ContinuousTuple(cDims)))
			return tplList;
		else 
			return null;
	}
	private boolean splitContinuous(int ax, ContinuousTupleList tplLst, ContinuousTuple tpl)
	{
		int irv[] = getRangeVector(ax).toIntArray();
		for (int i=0; i < irv.length;i+=2)
		{
			// The one ContinuousTuple is reused as scratch; each finished combination is copied
			// before it is added to the list.
			tpl.getRangeVector(ax).clear();
			tpl.getRangeVector(ax).add(irv[i],irv[i+1]);
			if (ax < cDims - 1)
			{
				if (splitContinuous(ax + 1,tplLst, tpl) == false) return false;
			}
			else
			{
				tpl.setLocation();
				tpl.setSize();
				tplLst.add(new ContinuousTuple(tpl));	
				// Gives up once more than 20 continuous pieces are produced.
				if (tplLst.size() > 20) return false;
			}
		}
		return true;
	}
}
