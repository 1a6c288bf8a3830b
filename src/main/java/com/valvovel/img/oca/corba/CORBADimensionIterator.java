package com.valvovel.img.oca.corba;

import OCA.OCADimensionIterator;

import com.valvovel.img.occa.model.DimensionIterator;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Stub;

/**
 * Thin wrapper around a server dimension iterator; each instance, clones included, registers with
 * the connection and is freed on close.
 */
public class CORBADimensionIterator implements DimensionIterator, CORBAReleaseable {

	OCADimensionIterator oca;
	CORBAConnection connection;

	/**
	 * Counts the instances created, for logging only; it is never decremented.
	 */
	static int cIter;

	public CORBADimensionIterator(CORBAConnection connection, OCADimensionIterator oca) {
		this.oca = oca;
		this.connection=connection;
		connection.addObject(this);
		System.out.println("new CORBADimensionIterator: "+(++cIter));
	}

	public void finalize() {
		if (oca != null) {
			oca.free();
		}
		oca = null;
	}

	/**
	 * Utility: duplicate the iterator while preserving the
	 * current state of the iterator for the new iterator.
	 */
	public Object clone() {
		// The clone is a new server iterator at the same position and is registered with the
		// connection separately.
		return new CORBADimensionIterator(connection, oca.dup());
	}

	/**
	 * Utility: synchronize the current position of the original
	 * with the argument iterator.
	 *
	 * @param iter the iterator to make current with the invoking iterator.
	 */
	public void synchronize(DimensionIterator iter) {
		// The argument must be a CORBADimensionIterator, or the cast throws ClassCastException.
		oca.synchronize(((CORBADimensionIterator)iter).oca);
	}

	/**
	 * Utility: compare the current position of two dimension
	 * iterators.  Always returns false.
	 */
	public boolean equals(DimensionIterator iter) {
		return false;
	}

	/**
	 * Get current position or location of the iterator.
	 */
	public int current() {
		return oca.current();
	}

	/**
	 * Get level of current position in hierarchy.
	 */
	public int depth() {
		return oca.depth();
	}

	/**
	 * Move to position to the parent of the current position.
	 */
	public int parent() {
		return oca.parent();
	}

	/**
	 * Move to position first child of the current position.
	 */
	public int firstChild() {
		return oca.firstChild();
	}

	/**
	 * Move to position to the last child of the current position.
	 */
	public int lastChild() {
		return oca.lastChild();
	}

	/**
	 * Move to the sibling after the current position.
	 */
	public int nextSibling() {
		return oca.nextSibling();
	}

	/**
	 * Move to the position before the current position.
	 */
	public int prevSibling() {
		return oca.prevSibling();
	}

	/**
	 * Move to the next item in depth-first traversal.
	 */
	public int nextDepthFirst() {
		return oca.nextDepthFirst();
	}

	/**
	 * Move to the next item in child-first traversal.
	 * *Not Implemented*
	 */
	public int nextChildFirst() {
		return -1;
	}

	/**
	 * Move to a specified dimension position for depth
	 * first traversal.
	 */
	public boolean moveToDepthFirst(int position) {
		return oca.moveToDepthFirst(position);
	}

	/**
	 * Move to a specified dimension position for child
	 * first traversal.
	 * *Not Implemented*
	 */
	public boolean moveToChildFirst(int position) {
		return false;
	}

	/**
	 * Determine whether current position has one or more child
	 * items.
	 */
	public boolean isAParent() {
		return oca.isAParent();
	}

	/**
	 * Determine if the current position is a clone.
	 */
	public boolean isAClone() {
		return oca.isAClone();
	}

	/**
	 * Seek next clone from the current position.
	 */
	public boolean nextClone() {
		return oca.nextClone();
	}

	/**
	 * Release instance object.
	 */
	public void release() {
		// Calling any method after release throws NullPointerException because oca is cleared.
		oca.free();
		CDRInputStream.release((Stub)oca);
		oca = null;
	}

}
