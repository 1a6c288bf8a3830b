/*
 * Builds an alphabetical draw order of field numbers (DFNs) for a dimension, limited to the
 * members of a field list and, when a search key is set, to names matching it as a wildcard.
 * makeAlreadySortedOrder reuses a cached full sort when there is no key and the list covers every
 * field. Otherwise makeOrder copies the list members, gathers and sorts names once per name type,
 * and sortSubsetOfDimension filters the cached sort down to the list. The first full sort for each
 * name type fills its cache and broadcasts a COMPLETE_SORT event, and OrderIterator walks the
 * resulting drawDFNs array.
 */
package com.valvovel.img.holos.fieldpicker;

import com.objectspace.jgl.BinaryPredicate;
import com.objectspace.jgl.adapters.IntArray;
import com.objectspace.jgl.algorithms.Sorting;
import com.valvovel.img.holostools.util.BroadcastSender;
import com.valvovel.img.holostools.util.Broadcaster;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.AbstractIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewsupport.DrawOrderIterator;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.NamesSortedEvent;
import com.valvovel.img.occa.viewsupport.NamesSortedListener;

public class FlatAlphabeticalDrawOrder extends FieldDrawOrder {

    // (1) cache of DFNs sorted on short names
    int[] allShortNameSortedDFNs;
    // (2) cache of DFNs sorted on long names
    int[] allLongNameSortedDFNs;
    // (3) whether we use short or long names
    boolean sortOnLongNames;

    // state flags: 1 before first, 2 at first, 4 inside, 8 at last, 16 past last
    class OrderIterator extends AbstractIterator implements DrawOrderIterator, Cloneable {
	/**
	 * Index into drawDFNs; it only has meaning while neither the AT_START nor the AT_END bit is
	 * set.
	 */
	private int pos;

	/**
	 * A positive n steps forward from before the first entry, so n=1 lands on the first DFN. A
	 * negative n starts past the last entry, so n=-1 stays past the end and n=-2 lands on the last
	 * DFN. An empty order sets both bits and takes no steps.
	 */
	public OrderIterator(int n) {
	    if (countToDraw() == 0) {
		state = AT_START | AT_END;
		return;
	    }
	    if (n < 0) {
		state = AT_END;
		while (++n != 0)
		    retreat();
	    }
	    else {
		state = AT_START;
		while (n-- != 0)
		    advance();
	    }
	}
	/**
	 * Copies position and state only; the copy walks the drawDFNs of the same enclosing order.
	 */
	OrderIterator(OrderIterator otherIterator) {
	    state = otherIterator.state;
	    pos = otherIterator.pos;
	}
	public Object clone() {
	    return new OrderIterator(this);
	}
	public String toString() {
	    return "iter at: " + pos + "/" + countToDraw() + " " + " state: " + state;
	}
	/**
	 * From either end state this restarts at index 0, so advancing past the end wraps to the first
	 * entry. It returns the DFN stepped onto, or -1 when it steps off the end.
	 */
	public int advance() {
	    int returnVal = -1;
	    switch (state) {
	    case AT_START:
	    case AT_END:
		pos = 0;
		returnVal = drawDFNs[pos];
		state = AT_FIRST;
		if (pos == drawDFNs.length-1)
		    state |= AT_LAST;
		break;
	    // Falls through on purpose: leaving the first entry becomes a middle step, and a two-entry
	    // order then reaches AT_LAST at pos 1.
	    case AT_FIRST:
		state = AT_MIDDLE;
	    case AT_MIDDLE:
		returnVal = drawDFNs[++pos];
		// reached the last entry
		if (pos == drawDFNs.length-1) {
		    state = AT_LAST;
		}
		break;
	    case AT_LAST:
	    case AT_FIRST | AT_LAST:
		state = AT_END;
		break;
	    // Combined states such as AT_START|AT_END for an empty order land here and return -1
	    // without touching drawDFNs.
	    default:
		break;
	    }
	    return returnVal;
	}

	/**
	 * Mirrors advance: from either end state it jumps to the last index, and from the first entry
	 * it moves to AT_START and returns -1.
	 */
	public int retreat() {
	    int returnVal = -1;
	    switch (state) {
	    case AT_START:
	    case AT_END:
		pos = drawDFNs.length-1;
		returnVal = drawDFNs[pos];
		state = AT_LAST;
		if (pos == 0) {
		    state |= AT_FIRST;
		}
		break;
	    case AT_FIRST:
	    case AT_FIRST | AT_LAST:
		state = AT_START;
		break;
	    case AT_LAST:
		state = AT_MIDDLE;
	    case AT_MIDDLE:
		returnVal = drawDFNs[--pos];
		// reached the first entry
		if (pos == 0)
		    state = AT_FIRST;
		break;
	    default:
		break;
	    }
	    return returnVal;
	}

	public int current() {
	    if ((state & (AT_START | AT_END)) == 0) {
		return drawDFNs[pos];
	    }
	    else {
		return -1;
	    }
	}

	/**
	 * Re-syncs the state after the order or list has changed. Outside the order it keeps its side,
	 * marks both ends when empty and drops a stale opposite bit otherwise. Inside the order it
	 * only moves when the current DFN has left the field list.
	 */
	public void validate() {
	    if ((state & (AT_START | AT_END)) != 0) {
		if ((state & AT_START) != 0) {
		    if (countToDraw() == 0)
			state |= AT_END;
		    else
			state = AT_START;
		}
		if ((state & AT_END) != 0) {
		    if (countToDraw() == 0)
			state |= AT_START;
		    else
			state = AT_END;
		}
		return;
	    }
	    if (countToDraw() == 0) {
		state = AT_START | AT_END;
		return;
	    }
	    if (!getFieldList().contains(current())) {
		// Example: with 5 entries and pos 7, pos becomes 4, the state becomes AT_LAST, and retreat
		// then leaves pos 3 in AT_MIDDLE.
		pos = Math.min(pos, drawDFNs.length-1);
		state = 0;
		if (pos == drawDFNs.length-1)
		    state = AT_LAST;
		if (pos == 0)
		    state |= AT_FIRST;
		if (state == 0)
		    state = AT_MIDDLE;
		retreat();
	    }
	}
    }
    
    // for manipulating the draw order..
    int[] drawDFNs;

    // the rest must all be cached so that they don't have to recompute...
    String[] fieldNames;
    /**
     * Set by makeOrder and read by sortFieldNames to choose which array gets sorted.
     */
    boolean sortingEntireDimension;
    /**
     * Once set for a name type, makeOrder skips gathering and sorting names of that type and
     * relies on the matching cache.
     */
    boolean haveGatheredShortNames;
    boolean haveGatheredLongNames;
    // for keeping track of the key being searched on...
    String searchKey;
  
    /**
     * Leaves drawDFNs null, so countToDraw is 0 until an order is built.
     */
    public FlatAlphabeticalDrawOrder(StructureDimension theDim, FieldList theList, boolean longNames) {
	super(theDim, theList);
	searchKey = "";
	sortOnLongNames = longNames;
	alphabeticBroadcaster = new Broadcaster(new NamesSortedSender());
    }

  /**
   * Marking the name type as gathered stops makeOrder from sorting again, so the matching cache
   * must be set before the next sort.
   */
  public FlatAlphabeticalDrawOrder(StructureDimension theDim, FieldList theList, boolean longNames, String[] names) {
      super(theDim, theList);
      searchKey = "";
      sortOnLongNames = longNames;
      fieldNames = names;
      if (longNames) {
	  haveGatheredLongNames = true;
      }
      else {
	  haveGatheredShortNames = true;
      }
      alphabeticBroadcaster = new Broadcaster(new NamesSortedSender());
  }

  /**
   * Takes a ready draw order while both caches stay null.
   */
  public FlatAlphabeticalDrawOrder(StructureDimension theDim,
				   FieldList theList, boolean longNames,
				   int[] dfns) {
    super(theDim, theList);
    drawDFNs = dfns;
    searchKey = "";
    sortOnLongNames = longNames;
    alphabeticBroadcaster = new Broadcaster(new NamesSortedSender());
  }

  /**
   * Shares cache arrays and the broadcaster with the given instance, so a listener on either one
   * hears sorts from both. drawDFNs is not copied, so without copySortedOrder it stays null and
   * nothing is drawn.
   */
  public FlatAlphabeticalDrawOrder(FlatAlphabeticalDrawOrder extantInstance, FieldList filteredSubset, boolean copySortedOrder) {
      super(extantInstance.dimension, filteredSubset);
      allShortNameSortedDFNs = extantInstance.allShortNameSortedDFNs;
      allLongNameSortedDFNs = extantInstance.allLongNameSortedDFNs;
      sortOnLongNames = extantInstance.sortOnLongNames;
      haveGatheredShortNames = extantInstance.haveGatheredShortNames;
      haveGatheredLongNames = extantInstance.haveGatheredLongNames;
      sortingEntireDimension = extantInstance.sortingEntireDimension;
      searchKey = extantInstance.searchKey;
      alphabeticBroadcaster = extantInstance.alphabeticBroadcaster;

      if (copySortedOrder) {
	  makeAlreadySortedOrder(sortOnLongNames, searchKey);
      }
  }

  /**
   * With redoOrder false only the flag changes, and drawDFNs keeps its old order until the next
   * rebuild.
   */
  public void sortOnLongNames(boolean longNames, boolean redoOrder) {
    sortOnLongNames = longNames;
    if (redoOrder) {
      makeAlreadySortedOrder(sortOnLongNames, searchKey);
    }
  }

    /**
     * Rebuilds and announces the order unless setProceedWithSort(false) has paused sorting.
     */
    public void fieldListChanged() {
        if (proceedWithSort) {
	    makeAlreadySortedOrder(sortOnLongNames, searchKey);
	    broadcastChange();
	}
    }

    boolean proceedWithSort = true;

    public void setProceedWithSort(boolean flag) {
	proceedWithSort = flag;
    }

    public void setDrawDFNs(int[] inArray) {
	drawDFNs = inArray;
    }

    public int[] getDrawDFNs() {
	return drawDFNs;
    }

    public int countToDraw() {
	if (drawDFNs != null)
	    return drawDFNs.length;
	else 
	    return 0;
    }

  public int getDFN(int index) {
    return drawDFNs[index];
  }

  public DrawOrderIterator newIterator(int n) {
    return new OrderIterator(n);
  }

  public void setAllShortNameSortedDFNs(int[] newDFNs) {
    allShortNameSortedDFNs = newDFNs;
  }

  public int[] getAllShortNameSortedDFNs() {
    return allShortNameSortedDFNs;
  }

  public void setAllLongNameSortedDFNs(int[] newDFNs) {
    allLongNameSortedDFNs = newDFNs;
  }

  public int[] getAllLongNameSortedDFNs() {
    return allLongNameSortedDFNs;
  }

    public void setSearchKey(String key) {
	searchKey = key;
    }

  public void setHaveGatheredShortNames(boolean flag) {
    haveGatheredShortNames = flag;
  }

  public void setHaveGatheredLongNames(boolean flag) {
    haveGatheredLongNames = flag;
  }

    /**
     * The key must be non-null. Example: long names, 100 fields, 100 list items, no key and a
     * long-name cache present make drawDFNs the cache array itself, with no copy or sort. Any key,
     * a partial list or a missing cache goes through makeOrder.
     */
    public void makeAlreadySortedOrder(boolean tryLongNames, String key) {
	boolean doLongSort;
	int countItems = fieldList.countItems();
	int countFields = dimension.countFields();

	doLongSort = true;
	searchKey = key;
	if (searchKey.equals("")) {
	    if (tryLongNames && allLongNameSortedDFNs != null && 
		countItems == countFields) {
		drawDFNs = allLongNameSortedDFNs;
		doLongSort = false;
	    }
	    else if (!tryLongNames && allShortNameSortedDFNs != null &&
		     countItems == countFields) {
		drawDFNs = allShortNameSortedDFNs;
		doLongSort = false;
	    }
	}
	if (doLongSort) {
	    makeOrder();
	}
    }

  /**
   * Leaves drawDFNs null when the list is empty, so countToDraw returns 0. Names are gathered and
   * sorted once per name type. The list is then filtered out of the cached full sort.
   */
  public void makeOrder() {
      int countItems = fieldList.countItems();

    if (countItems > 0) {
      if (countItems == dimension.countFields())
	sortingEntireDimension = true;
      else
	sortingEntireDimension = false;

      // Filled in list order; this array sizes the result, and for a whole-dimension sort it is
      // the array that gets sorted.
      drawDFNs = new int[countItems];
      FieldIterator iter = fieldList.newIterator();
      int count = 0;
      while (!iter.isAtLast()) {
	drawDFNs[count++] = iter.advance();
      }
	
      // gather the names and sort once for each name type
      if (!haveGatheredLongNames && sortOnLongNames) {
	fieldNames = new FieldNameGatherer(dimension, sortOnLongNames).
	    gatherFieldNames();
	haveGatheredLongNames = true;
	sortFieldNames();
      }
      else if (!haveGatheredShortNames && !sortOnLongNames) {
	fieldNames = new FieldNameGatherer(dimension, sortOnLongNames).
	    gatherFieldNames();
	haveGatheredShortNames = true;
	sortFieldNames();
      }
      sortSubsetOfDimension();
    }
    else
	drawDFNs = null;
  }

  /**
   * Sorts DFNs by name. When the list covers the dimension, its members are sorted; otherwise a
   * fresh array of every DFN from 0 to countFields-1 is sorted, so the cache always spans the
   * whole dimension.
   */
  void sortFieldNames() {
    int[] sortDFNs = drawDFNs;
    if (!sortingEntireDimension) {
      int countFields = dimension.countFields();
      sortDFNs = new int[countFields];
      for (int i = 0; i < countFields; i++)
	sortDFNs[i] = i;
    }

    // do the sort
    IntArray list = new IntArray(!sortingEntireDimension ? sortDFNs : drawDFNs);
    Sorting.sort(list,
		 new LessFieldName(fieldNames)
		 );
   
    // maintain the cache...
    if (sortOnLongNames &&
	allLongNameSortedDFNs == null) {
      allLongNameSortedDFNs = sortDFNs;
      alphabeticBroadcaster.broadcast(new NamesSortedEvent(this, NamesSortedEvent.COMPLETE_SORT));
    }
    else if (!sortOnLongNames &&
	     allShortNameSortedDFNs == null) {
      allShortNameSortedDFNs = sortDFNs;
      alphabeticBroadcaster.broadcast(new NamesSortedEvent(this, NamesSortedEvent.COMPLETE_SORT));
    }
  }

  /**
   * Assumes the full cache for the current name type is already set. Matching DFNs are written
   * into a new drawDFNs in cached order. With a search key, fewer entries may match, and drawDFNs
   * is cut to the number of matches.
   */
  void sortSubsetOfDimension() {
    int count = 0;
    int[] sortDFNs =
      sortOnLongNames ? allLongNameSortedDFNs : allShortNameSortedDFNs;
    // Requires drawDFNs to be non-null and the cache for the current name type to be set; the new
    // array starts at the list size.
    drawDFNs = new int[drawDFNs.length];
    fieldNames = new FieldNameGatherer(dimension, sortOnLongNames).
	gatherFieldNames();
    //  strip out the dfns on our list...
    if (!searchKey.equals("")) {
      for (int i=0; i<sortDFNs.length; i++) {
	if (fieldList.contains(sortDFNs[i]) &&
	    HolosStringUtils.stringMatchWildcard(fieldNames[sortDFNs[i]],
						 searchKey))
	  drawDFNs[count++] = sortDFNs[i];
      }
    }
    else {
      for (int i=0; i<sortDFNs.length; i++) {
	if (fieldList.contains(sortDFNs[i]))
	  drawDFNs[count++] = sortDFNs[i];
      }
    }
    // Example: a 5-item list with a key matching 2 names leaves count at 2, so drawDFNs is cut to
    // those 2 DFNs in cached order.
    if (count < drawDFNs.length) {
      int[] trimmed = new int[count];
      System.arraycopy(drawDFNs, 0, trimmed, 0, count);
      drawDFNs = trimmed;
    }
  }
    /**
     * Carries NamesSortedEvents to listeners through NamesSortedSender.
     */
    Broadcaster alphabeticBroadcaster;

    public void addSortedListener(NamesSortedListener listener) {
        alphabeticBroadcaster.addListener(listener);
    }

    public void removeSortedListener(NamesSortedListener listener) {
	alphabeticBroadcaster.removeListener(listener);
    }

    static class NamesSortedSender implements BroadcastSender {
	public void send(Object event, Object listener) {
	    ((NamesSortedListener)listener).
		NamesSortedAction((NamesSortedEvent)event);
	}
    }

    static class LessFieldName implements BinaryPredicate {
	String[] fieldNames;
	public LessFieldName(String[] strings) {
	    fieldNames = strings;
	}
	/**
	 * fieldNames must be indexed by DFN across the whole dimension; String.compareTo makes the
	 * order case-sensitive.
	 */
	public boolean execute(Object o1, Object o2) {
	    if (fieldNames[((Integer)o1).intValue()].
		compareTo(fieldNames[((Integer)o2).intValue()]) < 0)
		return true;
	    else
		return false;
	}
    }
}
