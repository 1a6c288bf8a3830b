package com.valvovel.img.occa.viewsupport;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.adapters.IntArray;
import com.objectspace.jgl.algorithms.Sorting;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.AbstractIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Enumeration;

/**
 * A flat FieldDrawOrder is one that has a single axis of organization
 * (a list or a column of sections. It may support sorts and filters, and 
 * therefore have randomized order.<br><p> This object is the interface to anything
 * that needs to draw a flat ordered list (e.g. a list or a column)</p>
 *
 * @see FieldDrawOrder
 */

public class FlatDrawOrder extends FieldDrawOrder {
    int [] drawDFNs;
    
    /**
     * create a new draw order based on a StructureDimension and a FieldList.
     * The FieldList controls which portions of the Dimension to consider.
     * Sorting will begin immediately if it is necessary.
     * @param dimension the StructureDimension of interest
     * @param fieldList a FieldList defining sections of interest
     */       
    public FlatDrawOrder  (StructureDimension dimension, FieldList fieldList) {
        super (dimension, fieldList);
        // The superclass constructor has already built fieldList, which this reads.
        makeOrder();
    }
    
    /**
     * build the draw order from the field list and sort/exclude choices
     */
    public void fieldListChanged() {
        makeOrder ();
        broadcastChange();
    }

    /**
     * get the number of sections to draw in the order's field list
     */
    public int countToDraw() {
        return drawDFNs.length;
    }
    
    /**
     * retrieve the section at the given position in the draw order
     */
    public int getDFN (int i) {
        return drawDFNs[i];
    }
    
    /**
     * create an iterator over the draw order. A non-negative offset advances
     * that many times from the start; a negative offset starts after the end.
     */
    public DrawOrderIterator newIterator(int initialState) {
        return new OrderIterator(initialState);
    }
    
    /**
     * build the draw order from the field list and sort/exclude choices
     */
    public void makeOrder() {
        drawDFNs = new int[fieldList.countItems()];
        FieldIterator array = fieldList.newIterator();
        int i = 0;
        while (array.hasMoreForward()) {
            drawDFNs[i++] = array.advance();
        }
        // Without sorts or a context, the order stays in field list order.
        if (sorts == null || filterContext == null) 
            return;
        TaskThread.reportProgress("Sorting", 0);
        Sorting.sort (new IntArray (drawDFNs), new SortPredicate ());
        TaskThread.reportProgress("Ready", 0);
    }
    
    class SortPredicate implements BinaryPredicate {
        public boolean execute (Object o1, Object o2) {          
            Enumeration e = sorts.elements();
            int d1 = ((Integer)o1).intValue();
            int d2 = ((Integer)o2).intValue();
            // The first sort with a nonzero answer decides the order; when every sort ties, the
            // smaller DFN goes first, which keeps the order total and repeatable.
            while (e.hasMoreElements()) {
                FieldSort sort = (FieldSort)e.nextElement();
                int answer = sort.compare (filterContext, dimension, d1, d2);
                if (answer == 0)
                    continue;
                if (answer < 0)
                    return true;
                return false;
            }
            if (d1 < d2)
                return true;
            return false;
        }
    }

    /*
     * State values: 1 = before the first, 16 = after the last, 17 = empty,
     * 2 = on the first, 8 = on the last (10 = both), 4 = in between.
     */
    class OrderIterator extends AbstractIterator implements DrawOrderIterator, Cloneable {
    	private int pos;

    	public OrderIterator (int offset) {
    	    if (countToDraw() == 0) {
    		state = AT_START | AT_END;
    		return;
    	    }
    	    if (offset < 0) {
    		state = AT_END;
    		// An offset of -1 leaves the iterator after the end; -2 does one retreat and lands on
    		// the last element.
    		while (++offset != 0)
    		    retreat ();
    		return;
    	    }
    	    state = AT_START;
    	    // Offsets beyond the length walk off the end, and the iterator then wraps to the first
    	    // element again.
    	    while (offset-- != 0)
    		advance ();
    	}

    	OrderIterator(OrderIterator other) {
    	    state = other.state;
    	    pos = other.pos;
    	}

    	public Object clone() {
    	    return new OrderIterator(this);
    	}

    	public int advance() {
    	    int rslt = -1;
    	    switch (state) {
    	    case AT_START :
    	    case AT_END :
    		// From either end state, advance restarts at the first element; this is reached only
    		// when drawDFNs is not empty.
    		pos = 0; rslt = drawDFNs[0];
    		state = AT_FIRST;
    		if (pos == drawDFNs.length - 1)
    		    state |= AT_LAST;
    		break;
    	    case AT_FIRST :
    		state = AT_MIDDLE;
    	    // This falls through from case 2 on purpose: moving off the first element goes
    	    // straight on to the next one.
    	    case AT_MIDDLE :
    		rslt = drawDFNs[++pos];
    		if (pos == drawDFNs.length - 1)
    		    state = AT_LAST;
    		break;
    	    case AT_LAST :
    	    case AT_FIRST | AT_LAST :
    		// Moving past the last element returns -1 and leaves the iterator after the end.
    		state = AT_END;
    		break;
    	    }
    	    return rslt;
    	}

    	public int retreat() {
    	    int rslt = -1;
    	    switch (state) {
    	    case AT_START :
    	    case AT_END :
    		pos = drawDFNs.length - 1; rslt = drawDFNs[pos];
    		state = AT_LAST;
    		if (pos == 0)
    		    state |= AT_FIRST;
    		break;
    	    case AT_FIRST :
    	    case AT_FIRST | AT_LAST :
    		state = AT_START;
    		break;
    	    case AT_LAST :
    		state = AT_MIDDLE;
    	    // This falls through from case 8 on purpose, as in advance.
    	    case AT_MIDDLE :
    		rslt = drawDFNs[--pos];
    		if (pos == 0)
    		    state = AT_FIRST;
    		break;
    	    }
    	    return rslt;
    	}

    	public int current() {
    	    if ((state & (AT_START | AT_END)) == 0) 
    		return drawDFNs[pos];
    	    return -1;
    	}

    	public void validate() {
    	    if ((state & (AT_START | AT_END)) == 0) {
    		if (countToDraw() == 0) {
    		    state = AT_START | AT_END;
    		    return;
    		}
    		int oldPos = pos;
    		// The position is clamped after the order has shrunk; for example, pos 9 with 5
    		// entries becomes 4.
    		pos = Math.min(oldPos, drawDFNs.length - 1);
    		state = 0;
    		if (pos == drawDFNs.length - 1) 
    		    state = AT_LAST;
    		if (pos == 0)
    		    state |= AT_FIRST;
    		if (state == 0) {
    		    state = AT_MIDDLE;
    		}
    		// If the current DFN has dropped out of the field list, this steps back one place.
    		if (! fieldList.contains(current())) 
    		    retreat();
    	    }
    	    else {
    		// A before-the-first state is re-marked as empty when the order has no entries.
    		if ((state & AT_START) != 0)  {
    		    if (countToDraw() == 0) {
    			state |= AT_END;
    		    }
    		    else  {
    			state = AT_START;
    		    }
    		}
    		if ((state & AT_END) != 0) {
    		    if (countToDraw() == 0) {
    			state |= AT_START;
 			return;
    		    }
 		    state = AT_END;
    		}
	    }
    	}
    }
}
