package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.model.AbstractIterator;
import com.valvovel.img.occa.model.FieldHierarchyIterator;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.util.Vector;

/**
 * Walks the heading permutations of one viewpoint side like an odometer, with the last dimension
 * changing fastest. State bits: 1 before start, 2 first, 4 middle, 8 last, 16 past end; 10 means
 * first and last at once.
 */
public class PermuteIterator extends AbstractIterator implements Cloneable {

Viewpoint viewpoint;
SidePermuter permuter;
Vector side;
int cHeadings;
int nHeading;
DrawOrderIterator[] orderIterators;

public static class PermuteIteratorException extends RuntimeException { }

public PermuteIterator(SidePermuter permuter, int start) {
	
	if (start != 0) {
		DebugUtils.println(this, "Non-zero start disgregarded");
	}
	this.permuter = permuter;
	viewpoint = permuter.getViewpoint();
	side = viewpoint.getSide(permuter.getSideIndex());
	// Starts before the first permutation; with no headings the past-end bit is also set.
	state = AT_START;
        // If no heading, immediately at end.
        if (permuter.countHeadings() == 0) {
            state = state | AT_END;
        }
}

public PermuteIterator(SidePermuter permuter) {
	this(permuter, 0);
}

public PermuteIterator(PermuteIterator o) {
	permuter = o.permuter;
	viewpoint = o.viewpoint;
	side = o.side;
	if (o.orderIterators != null) {
		// Each dimension iterator is cloned so the copy advances independently of the original.
		this.orderIterators = new DrawOrderIterator[side.size()];
		for (int i = 0; i < orderIterators.length; i++) {
			this.orderIterators[i] = (DrawOrderIterator)o.orderIterators[i].clone();
		}
	}
	state = o.state;
}

public String toString() {
	if (isAtStart())
		return "atStart";
	if (isAtEnd())
		return "atEnd";
	StringBuffer sBuf = new StringBuffer();
	sBuf.append("state=" + state + " ");
	for (int i = 0; i < orderIterators.length; i++) {
		StructureDimension dim = (StructureDimension)side.elementAt(i);
		int curr = orderIterators[i].current();
		sBuf.append("(" + ((AbstractIterator)orderIterators[i]).state + ",");
		if (curr != -1) {
			sBuf.append(dim.getLongName(orderIterators[i].current()));
		} else {
			sBuf.append("DFN_NIL");
		}
		sBuf.append(")/");
	}
	return sBuf.toString();
}

public Object clone() {
	return new PermuteIterator(this);
}

public int[][] advance() {
	switch (state) {
		case AT_START:
		case AT_END:
			// Starting from either end rebuilds the dimension iterators at their first heading.
			makeOrderIterators(false);
			state = AT_FIRST;
			// If all dimensions are at last heading, this is also the last permutation.
			boolean wrapping = true;
			for (int d = 0; d < side.size(); d++) {
				wrapping &= orderIterators[d].isAtLast();
			}
			if (wrapping) {
				state = state | AT_LAST;
			}
			break;

		case AT_FIRST:
			// Falls through on purpose: leaving the first permutation is an ordinary step.
			state = AT_MIDDLE;
		case AT_MIDDLE:
			// advance all iterators; carry over if necessary - going backwards
			for (int i = side.size()-1; i >= 0; i--) {
				orderIterators[i].advance();
				if (orderIterators[i].isAtEnd()) {
					// A second advance past the end wraps the iterator to its first heading; the
					// loop then carries into the next dimension to the left.
					orderIterators[i].advance();	// wrap
				} else {
					break;
				}
			}
			// If all orderIterators are now at last heading, this is the last permutation.
			wrapping = true;
			for (int d = 0; d < side.size();  d++) {
				wrapping &= orderIterators[d].isAtLast();
			}
			if (wrapping) {
				// Replaces state outright, so a first-and-last value can only come from the start
				// branch or validate.
				state = AT_LAST;
			}
			break;
			
		case AT_LAST:
		case AT_FIRST | AT_LAST:
                        // Stepping past the last permutation drops the iterators; current then
                        // returns null.
                        orderIterators = null;
			state = AT_END;
			break;
	}
	return current();
}

public int[][] retreat() {
	switch (state) {
		case AT_START:
		case AT_END:
			// Retreating from either end builds the iterators at their last heading.
			makeOrderIterators(true);
			state = AT_LAST;
			// If all dimensions are at first heading, this is also the first permutation.
			boolean wrapping = true;
			for (int d = 0; d < side.size(); d++) {
				wrapping &= orderIterators[d].isAtFirst();
			}
			if (wrapping) {
				state = state | AT_FIRST;
			}
			break;

		case AT_FIRST:
		case AT_FIRST | AT_LAST:
                        orderIterators = null;
			state = AT_START;
			break;
			
		case AT_LAST:
			// Falls through on purpose, mirroring advance.
			state = AT_MIDDLE;
		case AT_MIDDLE:
			// retreat all iterators; carry over if necessary - going backwards
			for (int i = side.size()-1; i >= 0; i--) {
				orderIterators[i].retreat();
				if (orderIterators[i].isAtStart()) {
					orderIterators[i].retreat();	// wrap
				} else {
					break;
				}
			}
			// If all orderIterators are now at first heading, this is the first permutation.
			wrapping = true;
			for (int d = 0; d < side.size();  d++) {
				wrapping &= orderIterators[d].isAtFirst();
			}
			if (wrapping) {
				state = AT_FIRST;
			}
			break;

	}
	return current();
}

public int[][] current() {
	// Returns null at either end; otherwise row 0 holds each dimension's current field and row 1
	// its depth.
	if ((state & (AT_START | AT_END)) == 0) {
		int len = permuter.permuted.length;
		int[][] curr = new int[2][len];
		for (int i = 0; i < len; i++) {
			curr[0][i] = orderIterators[i].current();
			curr[1][i] = getDepth(i);
		}
		return curr;
	} else {
		return null;
	}
}

/** Revalidate the iterator, given that the viewpoint may have changed
 *  since the construction of the iterator.
 */
public void validate() {
	if (permuter.countHeadings() == 0) {
		// No headings: drop the dimension iterators.
		orderIterators = null;
		state = AT_START | AT_END;
		return;
	} else if ((state & (AT_START | AT_END)) == 0) {
		// Step 1: validate each dimension iterator.
		// Only the dimension 0 iterator is allowed to walk off the left end.
		for (int i = 0; i < orderIterators.length; i++) {
			orderIterators[i].validate();
			// A dimension after the first that fell off the left end is moved back onto a heading;
			// a dimension 0 at start marks the whole iterator as at the front.
			if (i > 0 && orderIterators[i].isAtStart()) {
				orderIterators[i].retreat();
			}
		}
		// Step 2: if first is ok now, determine whether we're at the
		// first or last permutation; else we're at front.
		if (!orderIterators[0].isAtStart()) {
			boolean wrappedFirst = true;
			boolean wrappedLast = true;
			for (int i = 0; i < side.size(); i++) {
				wrappedFirst &= orderIterators[i].isAtFirst();
				wrappedLast &= orderIterators[i].isAtLast();
			}
			if (wrappedFirst && wrappedLast) {
				// Only one permutation.
				state = AT_FIRST | AT_LAST;
			} else if (wrappedFirst) {
				state = AT_FIRST;
			} else if (wrappedLast) {
				// If neither first nor last, state is set to middle.
				state = AT_LAST;
			} else {
				state = AT_MIDDLE;
			}
		} else {
			state = AT_START;
		}
                DebugUtils.println(this,"Validate done: " + this);
	} else if (state == (AT_START | AT_END)) {
                // Came from zero headings; go back to front.
                state = AT_START;
        }
	return;
}

public int getDepth(int dimension) {
	if (isAtStart() || isAtEnd()) {
		throw new PermuteIterator.PermuteIteratorException();
	}
	if (orderIterators[dimension] instanceof FieldHierarchyIterator) {
		return ((FieldHierarchyIterator)orderIterators[dimension]).depth();
	} else {
		return 1;
	}
	
}

public boolean isAParent(int dimension) {
	if (isAtStart() || isAtEnd()) {
		throw new PermuteIterator.PermuteIteratorException();
	}
	if (orderIterators[dimension] instanceof FieldHierarchyIterator) {
		return ((FieldHierarchyIterator)orderIterators[dimension]).isAParent();
	} else {
		return false;
	}
	
}

public boolean getWrap(int dimension) {
	if (isAtStart() || isAtEnd()) {
		throw new PermuteIterator.PermuteIteratorException();
	}
	int j = permuter.permuted.length - 1;
	// Counts back over trailing dimensions at their last heading; true means every dimension from
	// this one onward is at its last heading, so the next step carries into an earlier dimension.
	while (j >= dimension && orderIterators[j].isAtLast()) {
		j--;
	}
	if (j >= dimension) {
		return false;
	}
	return true;

}

private void makeOrderIterators(boolean reverse) {
	orderIterators = new DrawOrderIterator[side.size()];
	for (int i = 0; i < side.size(); i++) {
		StructureDimension dim = (StructureDimension)side.elementAt(i);
		String orderType = (String)viewpoint.getProperty(dim, "orderType");
		FieldDrawOrder fieldOrder = (FieldDrawOrder)viewpoint.getProperty(dim, orderType);
		// -2 and 1 are passed as the start position of the dimension iterator for reverse and
		// forward starts.
		orderIterators[i] = fieldOrder.newIterator(reverse ? -2 : 1);
	}
}

}
