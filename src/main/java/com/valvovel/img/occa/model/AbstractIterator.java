package com.valvovel.img.occa.model;

/**
 * Abstract Iterator class implementing methods for iterating over Data Sets, Tuple Lists, and Tuples.
 */
public abstract class AbstractIterator  {

	/**
	 * Position flags are distinct bits so state can hold several at once, e.g. AT_FIRST | AT_LAST
	 * (10) for a one-element structure.
	 */
	protected static final int AT_START	=			1;
	protected static final int AT_FIRST	=			2;
	protected static final int AT_MIDDLE =			4;
	protected static final int AT_LAST	 =			8;
	protected static final int AT_END	 =			16;
	public int state;

	/**
	 * Returns true if the iterator is at the start
	 */
	public boolean isAtStart() {
		return (state & AT_START) > 0;
	}
	
	/**
	 * Returns true if the iterator is at the first element
	 */
	public boolean isAtFirst() {
		return (state & AT_FIRST) > 0;
	}	
	
	/**
	 * Returns true if the iterator is at the last element
	 */
	public boolean isAtLast() {
		return (state & AT_LAST) > 0;
	}

	/**
	 * Returns true if the iterator is at the end
	 */
	public boolean isAtEnd() {
		return (state & AT_END) > 0;
	}	

	/**
	 * Returns true if the iterator can move forward through the underlying data structure.
	 */
	public boolean hasMoreForward() {
		// Being on the last element already counts as no more forward movement.
		if ((state & (AT_LAST | AT_END)) != 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns true if the iterator can move backward through the underlying data structure.
	 */
	public boolean hasMoreBackward() {		
		// Being on the first element already counts as no more backward movement.
		if ((state & (AT_START | AT_FIRST)) != 0) {
			return false;
		}
		return true;
	}
}
