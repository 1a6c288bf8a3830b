/*
 * Builds, for one side of a viewpoint, one draw order per side dimension, plus their maximum
 * depths and the number of heading permutations; PermuteIterator reads these through permuted,
 * getDepth and countHeadings. Three listener adaptors keep that state current: a reorder rebuilds
 * everything, an orderType change on a dimension of this side rebuilds everything, and an order
 * change recomputes only counts and depths from the existing draw orders. Every method that writes
 * the arrays is synchronized on the instance.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointEventPriority;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SidePermuter {
	private Viewpoint viewpoint;
	private int nSide;
	private Hashtable flags;
	private int[] depths;
	private int cHeadings;


	/**
	 * One entry per side dimension, in side order; PermuteIterator takes its length as the width
	 * of each heading address.
	 */
	FieldDrawOrder[] permuted;
	static final int DFN = 0;
	static final int DEPTH = 1;
	static final int PARENT = 2;
	
	class ReorderAdaptor implements ViewpointReorderListener, ViewpointEventPriority {
		public int getEventPriority() { return 9; }
		public void viewpointReordered(ViewpointReorderEvent evt) {
			permuteSide();
		}
	}

	class OrderAdaptor implements ViewpointPropertyChangeListener, ViewpointEventPriority {
		public int getEventPriority() { return 9; }
		public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
			// Reuses the current permuted entries, so which draw order each dimension uses is not
			// looked up again here.
			calculateHeadingCount();
			calculateMaxDepths();
		}
	}
	
	class TypeAdaptor implements ViewpointPropertyChangeListener, ViewpointEventPriority {
		public int getEventPriority() { return 9; }
		public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
			StructureDimension belongs;
			// Should be quite a short list; determine if this dimension belongs.
			Enumeration enumerate = viewpoint.getSide(nSide).elements();
			while(enumerate.hasMoreElements()) {
				belongs = (StructureDimension)enumerate.nextElement();
				// Reference comparison, so only a change on a dimension of this side triggers a
				// rebuild.
				if (evt.getDimension() == belongs) {
					permuteSide();
					break;
				}
			}
		}
	}

public SidePermuter(Viewpoint viewpoint, int nSide) {
	this.viewpoint = viewpoint;
	this.nSide = nSide;
	// The adaptors run on the task thread: they wait for this monitor until the orders are built,
	// and an event sent after they were added is then worked on, not lost.
	synchronized (this) {
		viewpoint.addReorderListener(new ReorderAdaptor());
		viewpoint.addPropertyListener(null, "orderType", new TypeAdaptor());
		viewpoint.addPropertyListener(null, "order", new OrderAdaptor());
		permuteSide();
	}
}

public int getSideIndex() {
	return nSide;
}

public Viewpoint getViewpoint() {
	return viewpoint;
}

public int getDepth(int x) {
	return depths[x];
}

public FieldDrawOrder getDrawOrder(int x) {
	return permuted[x];
}

public PermuteIterator headingAddresses() {
    return new PermuteIterator(this);
}

/** Number of heading permutations on this side.
 */
public int countHeadings() {
	return cHeadings;
}

public PermuteIterator headingAddresses(int startPosition) {
	// If there are no headings, the iterator starts at its end.
	return new PermuteIterator(this, startPosition);
}

public synchronized void permuteSide() {
	Vector side = viewpoint.getSide(nSide);
	depths = new int[side.size()];
	permuted = new FieldDrawOrder[side.size()];
	// Starts at 1 and multiplies each dimension's countToDraw: counts 3 and 4 give 12
	// permutations, any zero count gives 0, and an empty side leaves 1.
	cHeadings = 1;
	int j = 0;
	for (Enumeration enumerate = side.elements(); enumerate.hasMoreElements();) {
		StructureDimension dim = (StructureDimension)enumerate.nextElement();
		// The orderType property names the property that holds the draw order, hence two lookups.
		String sortKey = (String)viewpoint.getProperty(dim, "orderType");
		FieldDrawOrder fdo = (FieldDrawOrder)viewpoint.getProperty(dim, sortKey);
		if (fdo instanceof HierarchyDrawOrder) {
			depths[j] = ((HierarchyDrawOrder)fdo).getMaxDepth();
		} else {
			// Flat orders count as depth 1, matching PermuteIterator.getDepth for non-hierarchy
			// iterators.
			depths[j] = 1;
		}
		cHeadings *= fdo.countToDraw();
		permuted[j++] = fdo;
	}
}

private synchronized void calculateHeadingCount() {
	Vector side = viewpoint.getSide(nSide);
	cHeadings = 1;
	for (int i = 0; i < side.size(); i++) {
		cHeadings *= permuted[i].countToDraw();
	}
}

private synchronized void calculateMaxDepths() {
	Vector side = viewpoint.getSide(nSide);
	int j = 0;
	// The index j follows the side's enumeration, so the side must still have as many dimensions
	// as permuted has entries.
	for (Enumeration enumerate = side.elements(); enumerate.hasMoreElements();) {
		StructureDimension dim = (StructureDimension)enumerate.nextElement();
		if (permuted[j] instanceof HierarchyDrawOrder) {
			depths[j] = ((HierarchyDrawOrder)permuted[j]).getMaxDepth();
		} else {
			depths[j] = 1;
		}
		j++;
	}
}

}
