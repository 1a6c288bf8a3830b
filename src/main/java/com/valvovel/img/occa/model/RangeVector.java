package com.valvovel.img.occa.model;

import java.util.Vector;

import java.io.Serializable;

/** <p>This class is <i>not</i> synchronized.</p>
<p>This RangeVector class represents a collection of DFNs. This class stores the DFNs a
pair at a time: The first value in a pair is the "anchor DFN" of a range and the second
value is the anchor DFN's "offset" DFN. In the simplest case, both the anchor DFN and the
offset DFN are the same, which indicates that a single DFN is being stored. Any DFN values
between the anchor DFN and the offset DFN are considered included in the vector. This is
particularly useful for representing a range of numbers.</p>
*/

public class RangeVector implements Cloneable,FieldContainer,Serializable {

	/**
	 * Flat list of ranges: dfns[2k] is an anchor and dfns[2k+1] its offset, so length is always
	 * even and only the first length slots are meaningful.
	 */
	private int[] dfns;
	private int length;        
	/**
	 * Growth step for the backing array; ensureCapacity rounds up to a multiple of this.
	 */
	private static final int CHUNK_SIZE = 10;

	
	public static final boolean EXTEND   = true;
	public static final boolean NO_EXTEND = false;
	/** Constructs an empty RangeVector.
	*/
	public RangeVector() 
	{
		dfns = new int[CHUNK_SIZE];
		length = 0;
    }
	/** Constructs a RangeVector with the given list of DFN ranges. Each DFN range is one
	<i>anchor</i> DFN and one <i>offset</i> DFN.
	*/
	public RangeVector(int[] rangeDFNs) {
		this();
		ensureCapacity(rangeDFNs.length);
		// Reads pairs, so an odd-length array throws on the last element; NO_EXTEND keeps every
		// pair separate even if adjacent.
		for (int i=0; i<rangeDFNs.length;i+=2)
			add(rangeDFNs[i], rangeDFNs[i+1], NO_EXTEND);
	}
	/** Constructs a RangeVector with all the DFNs from the given dimension.
	*/
	public RangeVector(StructureDimension dim) {
		this();
		// A dimension with n fields becomes the single range 0..n-1; for n = 0 this stores the
		// pair 0..-1.
		add(0, dim.countFields() - 1, NO_EXTEND);
		
	}
	/** Constructs a RangeVector from the given dimension members (All dimension members 
	must be from the same dimension).
	*/
	public RangeVector(FieldContainer dimMembers) {
		if (dimMembers instanceof RangeVector) {
			RangeVector tv = (RangeVector)dimMembers;
			
			// Copies only the used part of the source array, so later changes to either vector do
			// not affect the other.
			this.dfns = new int[tv.dfns.length];
			System.arraycopy(tv.dfns,0,dfns,0,tv.length);
			length = tv.length;
			return;

		}
		dfns = new int[CHUNK_SIZE];
		length = 0;	
		add(dimMembers);
	}
	/** Adds the given range of DFNs to this RangeVector.
	*/
	public void add(int anchorDfn, int offsetDfn, boolean extend) {


		// Extending only happens when the new anchor is exactly one past the last offset, e.g.
		// last range 3..5 plus add(6,8) gives 3..8. Otherwise a new pair is appended, with no
		// sorting or overlap check.
		if (!extend || length <= 0 || anchorDfn != dfns[length-1] + 1) {
			ensureCapacity(length + 2);
			dfns[length++] = anchorDfn;
			dfns[length++] = offsetDfn;
		} else {
			dfns[length-1] = offsetDfn;
		}
	}
	/** Adds the given DFN to this RangeVector.
	*/
	public void add(int dfnToAdd, boolean extend) {
		add(dfnToAdd,dfnToAdd,extend);
    }
	/** Adds the given range of DFNs to this RangeVector. The first DFN is the 
	<i>anchor</i> DFN and the second DFN is the <i>offset</i> DFN.
	*/
	public void add(int[] rangeDFNs,boolean extend) {

		add(rangeDFNs[0],rangeDFNs[1],extend);
	}
	/** Adds the given RangeVector to this RangeVector.
	*/
	public void add(RangeVector rangeV, boolean extend) {

		for (int i = 0; i < rangeV.length; i+=2){
			add(rangeV.dfns[i], rangeV.dfns[i+1], extend);
		}
	}
	/** Adds the given RangeVector to this RangeVector, adding only the items of toMerge
	that are not already contained in this RangeVector.
	*/
	public void merge(RangeVector toMerge) {

		// Receives the parts of toMerge that are not in this vector; overDried gets the overlap
		// and is discarded.
		RangeVector lostToMe  = new RangeVector();
		RangeVector overDried = new RangeVector();

		toMerge.split(this, lostToMe, overDried);
		add(lostToMe);
	}
	
	/**
	 * Compute an order-dependent hash value of the RangeVector's contents.
	 * @return hash value
	 */
	public int hashCode(){
		int hash = 0;
		
		// Hashes only the used slots up to length. For 20 used slots the
		// step is 20/8 = 2, so every second slot is used.
		if (length >= 16) {
			int skip = length / 8;
			for (int ix=0; ix < length; ix += skip)
				hash = hash*39 + dfns[ix];
		}
		else {
			for (int ix=0; ix < length && ix < 16; ix++)
				hash = hash*37 + dfns[ix];
		}
		
		return hash;
	}
	
	/** Removes any DFN ranges defined by the given pointer.
	*/
	public void remove(int[] range) {
		remove(range[0], range[1]);
	}
	/** Removes any DFNs contained in the given RangeVector.
	*/
	public void remove(RangeVector rangeV) {
		for (int i = 0; i < rangeV.length; i+=2)
			remove(rangeV.dfns[i], rangeV.dfns[i+1]);
	}
	/** Returns an integer array that is equivalent to this RangeVector, as per the 
	documentation for the RangeVector(int[] rangesDFNs) constructor.
	*/
	public int[] toIntArray() {
		int ints[] = new int[length];

		System.arraycopy(dfns, 0, ints, 0, length);
		return ints;
	}
	public String toString() {
		StringBuffer s= new StringBuffer(super.toString());
		
		for (int i=0; i< length; i++) {
			s.append(":" + dfns[i]);
		}
		return s.toString();
	}
	/**
	 * Returns <b>true</b> if and only if the intersection of this <code>RangeVector</code> and the specified
	 * <code>RangeVector</code> is equal to their union.
	 * @param rv1 the RangeVector to compare to
	 * @return true if this equals rv1 when their area of overlap equals the total area they cover
	 */
	public boolean equalRange(RangeVector rv1){

		// Find the area of overlap between the specified RangeVector and this one
		RangeVector inRV1notRV = new RangeVector();
		RangeVector inRVnotRV1 = new RangeVector();
		// The first pass collects the parts of this vector outside rv1. The second pass reuses the
		// same output vectors, so the length check still sees pairs left from the first pass.
		this.split(rv1,inRV1notRV,inRVnotRV1);
		
		// If any of this RangeVector is not in the specified RangeVector, the RangeVector can't be over-lapping
		if (inRV1notRV.getLength()>0) return false;
		
		// Find the area of overlap between this RangeVector and the specified one
		rv1.split(this,inRV1notRV,inRVnotRV1);
		
		// If any of the area unique to the specified RangeVector is not in this RangeVector, they can't be over-lapping
		if (inRV1notRV.getLength()>0) return false;
		
		// The area of overlap equals the union of this RangeVector and the specified one
		return true;
	}

	/** Splits this RangeVector against secondRange: the parts that are also in secondRange
	are added to inBoth, the remaining parts are added to inChunkNotRq.
	*/
	public void split(RangeVector secondRange,RangeVector inChunkNotRq,RangeVector inBoth)
	{
		// When both vectors are equal, everything is in both, and the per-range scan is skipped.
		if (this.equals(secondRange)) {
			inBoth.add(this);
			return;
		}
		int[] drng1= secondRange.toIntArray();
		// Each range of this vector is scanned on its own. Vector a is a queue of pending (anchor,
		// offset) pieces, and b holds, for each piece, the index in drng1 where its scan resumes.
		for (int drng0 = 0; drng0 < length- 1; drng0+=2) {
			Vector a = new Vector();
			Vector b = new Vector();
			Integer lo,hi;
			Integer start = new Integer(0) ;
			int   i=0;
			int   j=0;
			lo = new Integer(dfns[drng0]);
			hi = new Integer(dfns[drng0+1]);						
			a.add(lo);   
			a.add(hi);
			b.add(start);   
			
			// Stays true while some part of the current piece has not been placed in inBoth, so
			// the rest goes to inChunkNotRq.
			boolean voidme = true;
			
			
			while (true)
			{				
				int a_anchor = ((Integer)a.get(i++)).intValue();
				int a_offset = ((Integer)a.get(i++)).intValue();
				int s = ((Integer)b.get(j++)).intValue();
				for(; s<drng1.length-1; s+=2)
				{
					int b_anchor = drng1[s];
					int b_offset = drng1[s+1];
					if (a_anchor >= b_anchor  && a_anchor <= b_offset)
					{										
						if (a_offset <= b_offset)
						{
							voidme = false;
							inBoth.add(a_anchor,a_offset);
							break;
						}
						inBoth.add(a_anchor,b_offset); 
						// The start of the piece is covered up to b_offset, so scanning continues
						// with the remainder above it.
						a_anchor  = b_offset + 1;
					}
					else if (a_offset >= b_anchor  && a_offset <= b_offset)
					{
						inBoth.add(b_anchor,a_offset);
						// The top of the piece is covered from b_anchor, so the piece shrinks to
						// the part below it.
						a_offset  = b_anchor - 1;					
					}				
					else if(a_anchor < b_anchor && a_offset > b_offset)
					{
						// the part below b_anchor is queued to be checked against the remaining ranges
						inBoth.add(b_anchor,b_offset);							
						a.add(new Integer(a_anchor));											
						a.add(new Integer(b_anchor - 1));	
						// The queued lower part only needs checking against the ranges after this
						// one.
						b.add(new Integer(s + 2));
						a_anchor  = b_offset + 1;
					}
				}				
				if (voidme) inChunkNotRq.add(a_anchor,a_offset);									
				// Stops when there is no whole pair left in the queue to process.
				if (i >= a.size()-1) break;
				voidme = true;
			}			
		}
	}

	
	/**
	 * Tests if a <code>RangeVector</code> is continuous adjacent.
	 * <p>	
	 * The  <code>RangeVecotr</code> may precede or follow other 
	 * <code>RangeVector</code>. In either case the <code>RangeVector</code>
	 * does not contain any non-contiguous member.
	 * <p>
	 * <b>Note:</b> this method is used only for
	 * <code>RangeVector</code> of a data block. 
	 * For consideration of speed caller <b>must</b> assure that it is of a data block.
	 * If this <code>RangeVector</code> has more than 2 values, it is not
	 * considered adjacent.
	 * @param contiguousChunkModel  a specified contiguous chunk model
	 * @return <b>true</b> when the <code>RangeVector</code>is continuous adjacent.
	 * <b>false</b> otherwise.
	 */
	public boolean isContinuousAdjacent(RangeVector contiguousChunkModel) {
		// Only a single range, one pair, can be adjacent. On an empty vector, dfns[1] reads
		// leftover data from the backing array.
		if (this.length > 2) return false;
		
		// get a range of numbers
		int[] rangeOfNumbers= contiguousChunkModel.toIntArray();

		// True if this range ends right before the model's first range, or starts right after it,
		// e.g. 3..5 with 6..9.
		if ((this.dfns[1] + 1 == rangeOfNumbers[0]) 
			|| (rangeOfNumbers[1] + 1 == this.dfns[0]))
			return true;
        return false;
	}

	/**
	 * Tests if a <code>RangeVector</code> is continuous adjacent and precedes 
     * <code>contiguousChunkModel</code>.
	 * <p>
	 * <b>Note:</b> this method is used only for <code>RangeVector</code> of a data block.
	 * @param contiguousChunkModel  a specified contiguous chunk model
	 * @return <b>true</b> when the <code>RangeVector</code>preceds 
	 * a specified contiguous chunk model. <b>false</b> otherwise.
	 */
	public boolean isForwardContinuousAdjacent(RangeVector contiguousChunkModel) {
		if (this.length > 2) return false;
		
		// get a range of numbers
		int[] rangeOfNumbers= contiguousChunkModel.toIntArray();

		if (this.dfns[1] + 1 == rangeOfNumbers[0]) 
			return true;
        return false;
	}
	/**
	 * Tests if a <code>RangeVector</code> is continuous adjacent and follows 
	 * <code>contiguousChunkModel</code>.
	 * <p>
	 * <b>Note:</b> this method is used only for <code>RangeVector</code> of a data block.
	 * @param contiguousChunkModel  a specified contiguous chunk model
	 * @return <b>true</b> when the <code>RangeVector</code>follows 
	 * a specified contiguous chunk model. <b>false</b> otherwise.
	 */
	public boolean isBackwardContinuousAdjacent(RangeVector contiguousChunkModel) {
		if (this.length > 2) return false;

		// get a range of numbers
		int[] rangeOfNumbers= contiguousChunkModel.toIntArray();
		if (rangeOfNumbers[1] + 1 == this.dfns[0])
			return true;
        return false;
	}

	public Object clone() {
		return new RangeVector(this);
    }
	public boolean equals(Object o) {
		if (o instanceof RangeVector) {
			RangeVector rv = (RangeVector)o;
			if (rv.length != length) return false;
			for (int i=0; i<length; i++)
				if (dfns[i] != rv.dfns[i]) return false;
			return true;
		} else {
			return false;
		}
	}
	/** Returns the total number of items represented in this RangeVector.
	*/
	public int countItems() {
    	int items = 0;
		for (int i=0; i < length; i+=2) {
			// A range anchor..offset holds offset - anchor + 1 items, e.g. 4..7 holds 4.
			items += (dfns[i+1] - dfns[i]);
			items++;
		}
		return items; 
    }

	/** Returns the length of the RangeVector.
	*/
	public int getLength() { return length; }
	/** Returns the minimum value of this RangeVector. If a RangeVector contains a single
	DFN, then the minimum is the same as the maximum. No line differentiation is done on
	this method.
	*/
	public int getMinDfn()	{
		
			// On an empty vector, this returns the stale slot 0 instead of failing.
			int dmin = dfns[0]; 
			for (int i = 2; i < length-1;i+=2)
			{
				if(dfns[i] < dmin) dmin = dfns[i];
			}
			return dmin;
	}
	/** Returns the maximum value of this RangeVector. If a RangeVector contains a single
	DFN, then the maximum is the same as the minimum. No line differentiation is done on
	this method.
	*/
	public int getMaxDfn()	{
			int dmax = dfns[1];
			for (int i = 3; i <= length-1;i+=2)
			{
				if(dfns[i] > dmax) dmax = dfns[i];
			}
			return dmax;
	}
	public void  clear() {
		// Drops the old array instead of only resetting length, so a vector copied from a large
		// one shrinks back.
		dfns = new int[CHUNK_SIZE];
		length = 0;
	}
	/** Adds the given DFN to this RangeVector.
	*/
	public void add(int dfnToAdd) {
		add(dfnToAdd,EXTEND);
	}
	/** Adds the given range of DFNs to this RangeVector.
	*/
	public void add(int anchorDfn, int offsetDfn) {
		add(anchorDfn, offsetDfn, EXTEND);
	}
	/** Adds the given dimension members to this RangeVector (All dimension members must be
	from the same dimension).
	*/
	public void add(FieldContainer dimMembers) {
		if (dimMembers instanceof RangeVector) {
			add((RangeVector)dimMembers, EXTEND);
		} else {
			// by definition this will come out sorted
			FieldIterator dfs = dimMembers.newIterator();
			
			while (dfs.hasMoreForward()){
				add(dfs.advance(), EXTEND);
			}
		}
	}
	/** Removes the given DFN from this RangeVector.
	*/
	public void remove(int dfnToRemove) {
		remove(dfnToRemove, dfnToRemove);
	}
	/** Removes the given DFN range from this RangeVector.
	*/
	public void remove(int rmv_anchor, int rmv_offset)
	{
		for (int i = 0; i < length; ){
			int dmin = dfns[i];
			int dmax = dfns[i+1];
			// The removal fully covers this range, so the pair is deleted. i stays put because the
			// next pair shifts into slot i.
			if (rmv_anchor <= dmin && rmv_offset >= dmax)
			{
				delete2(i);
				continue;
			}
			if (rmv_anchor <= dmin && rmv_offset >= dmin)
			{
				// The removal covers only the low end, so the range now starts just above
				// rmv_offset.
				dfns[i] = rmv_offset + 1;
				i+=2;
				continue;
			}
			if (rmv_anchor <= dmax && rmv_offset >= dmax)
			{
				// The removal covers only the high end, so the range now ends just below
				// rmv_anchor.
				dfns[i+1] = rmv_anchor - 1;
				i+=2;
				continue;
			}
			// The removal falls strictly inside, so the range splits in two, e.g. 2..9 minus 4..5
			// gives 2..3 and 6..9.
			if (rmv_anchor > dmin && rmv_offset < dmax)
			{
				dfns[i+1] = rmv_anchor - 1;
				insertAt(rmv_offset + 1,i+2);
				insertAt(dmax,i+3);				
				i+=4;
			}
			else
			{
				i+=2;
			}
		}
	}
	/** Removes the given DFNs from this RangeVector (All dimension members must be from
	the same dimension).
	*/
	public void remove(FieldContainer dimMembers) {
		if (dimMembers instanceof RangeVector) {
			remove((RangeVector)dimMembers);
		} else {
			// by definition this will come out sorted
			FieldIterator dfs = dimMembers.newIterator();

			while (dfs.hasMoreForward()) {
				remove(dfs.advance());
			}
		}
	}
	/** Returns true if this RangeVector contains the given DFN.
	*/
	public boolean contains(int dfnToFind) 
	{
		for (int i=0; i<length; i+=2)
		{
			int anchor = dfns[i];
			int offset = dfns[i+1];
			if (dfnToFind >= anchor && dfnToFind <= offset)					
				return true;
		}		
		return false;
	}
	/** Returns true if this RangeVector contains any of the given DFNs. The DFNs must all
	be in the same dimension.
	*/
	public boolean isIntersect(RangeVector rv)
	{	
		int rv_vector[] = rv.toIntArray();
		// Walks every value in the flat array, both anchors and offsets, and skips a value equal
		// to its successor. These boundary values are tested here; a range of rv that encloses a
		// range of this vector is found by the anchor check below.
		for (int i=0; i< rv_vector.length - 1; i++)
		{
			if (rv_vector[i] == rv_vector[i+1]) continue;
			if (contains(rv_vector[i])) return true; 
		}			
		// The last value is never reached by the loop; an empty rv has no last value.
		if (rv_vector.length > 0 && contains(rv_vector[rv_vector.length - 1])) return true;
		for (int i=0; i<length; i+=2)
		{
			if (rv.contains(dfns[i])) return true;
		}
		return false;
	}
	/** Returns an iterator for the DFNs in this RangeVector.
	*/
	public BidirectionalFieldIterator newIterator()
	{
		return new RangeVectorIterator(toIntArray());
	}
	private void ensureCapacity(int newLength) {
		// Grows the array only when newLength reaches its size, e.g. newLength 10 on 10 slots
		// gives 20.
		if (newLength < dfns.length) return;
		int[] temp = new int[((newLength / CHUNK_SIZE) + 1) * CHUNK_SIZE];
		System.arraycopy(dfns, 0, temp, 0, length);
		dfns = temp;
	}
	private void insertAt(int val,int pos)
	{
		ensureCapacity(length + 1);
		// Shifts the tail one slot right to open pos.
		System.arraycopy(dfns,pos,dfns,pos + 1,length-pos);
		dfns[pos] = val;
		length++;
	}
	private void delete2(int pos)
	{
		// Closes the gap left by the pair at pos, shifting the tail two slots left.
		System.arraycopy(dfns,pos+2,dfns,pos,length - (pos+2));
		length -=2;		
	}

}
