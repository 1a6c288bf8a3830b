/*
 * Keeps a viewpoint's sort and exclude filters in step with its draw orders, and saves and loads
 * them as worksheet configuration. The constructor registers adaptors for the sort, exclude,
 * section and fieldlist properties and for reordering. Each adaptor takes the viewpoint write lock
 * and reruns a fixed rebuild: it may prune obscured filters, then groups excludes and sorts per
 * side, calculates them against the shared FilterContext, hands them to the flat and hierarchical
 * draw orders of each side's first dimension, refreshes draw-order filters and rebuilds the
 * per-side marker tables. The count, lookup and writeConfig methods read only those marker tables,
 * so they reflect the state as of the last rebuild. readConfig and writeConfig map side 0 to the
 * Rows block and side 1 to the Columns block.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.RelativeProperty;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class FilterManager {
    private Viewpoint viewpoint;
    private FilterContext context;
    /**
     * One Markers table per side index, holding the ValueSort properties attached to that side;
     * replaced wholesale by updateMarkers and read by the count, lookup, priority and write
     * methods.
     */
    private Vector sideSortMarkers;
    /**
     * One Markers table per side index, holding the BasicExclude properties attached to that side,
     * rebuilt together with sideSortMarkers.
     */
    private Vector sideExcludeMarkers;
    /**
     * When false, reorders and fieldlist changes first remove filters that became unattached or
     * hidden; a new instance starts false, so pruning is on until setStickinessEnabled(true).
     */
    private boolean sticky;
    /**
     * Key under which the constructor stores this instance as a viewpoint-level property, so of
     * and getFilterManager can find it again.
     */
    private static final String FILTERMANAGER = "filtermanager";

    public static final String SORT = "sort";
    public static final String EXCLUDE = "exclude";

    /**
     * Orders FieldSorts by ascending priority number, so priority 1 comes before 2;
     * writeSideConfig relies on it to emit KeyField entries in priority order whatever order the
     * markers' Hashtable returns.
     */
    class SortPriorityComparator implements Comparator {
	public int compare(Object firstObj, Object secondObj) {

	    FieldSort first = (FieldSort)firstObj;
	    FieldSort second = (FieldSort)secondObj;

	    return (first.getPriority() - second.getPriority());
	}
    }

    /**
     * Like the other adaptors, this one takes the write lock before rebuilding.
     */
    class ExcludeAdaptor implements ViewpointPropertyChangeListener {
	/**
	 * Exclude changes can alter which sides have filters, so excludes are regrouped first and
	 * sorts, draw-order filters and markers follow; obscured filters are not pruned on this path.
	 */
	public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
	    try {
		viewpoint.lockWrite();
		updateExcludes();
		updateSorts();
		updateOrderFilters();
		updateMarkers();
	    } finally {
		viewpoint.unlock();
	    }
	}
    }

    class SortAdaptor implements ViewpointPropertyChangeListener {
	/**
	 * A sort change leaves the draw orders' excludes as they are and rebuilds only sorts, then
	 * draw-order filters and markers.
	 */
	public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
	    try {
		viewpoint.lockWrite();
		updateSorts();
		updateOrderFilters();
		updateMarkers();
	    } finally {
		viewpoint.unlock();
	    }
	}
    }

    class OrderAdaptor implements ViewpointReorderListener {
	/**
	 * A reorder can move dimensions between sides, so obscured filters are pruned first unless
	 * sticky, then the full rebuild runs in the same order as for a fieldlist change.
	 */
	public void viewpointReordered(ViewpointReorderEvent evt) {
	    try {
		viewpoint.lockWrite();
		if (!sticky) {
		    removeObscured();
		}
		updateExcludes();
		updateSorts();
		updateOrderFilters();
		updateMarkers();
	    } finally {
		viewpoint.unlock();
	    }
	}
    }

    class SectionAdaptor implements ViewpointPropertyChangeListener {
	/**
	 * Section changes recalculate sorts and excludes against the context and refresh draw-order
	 * filters, but the marker tables keep their previous contents because updateMarkers is not
	 * called.
	 */
	public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
	    try {
		viewpoint.lockWrite();
		updateSorts();
		updateExcludes();
		updateOrderFilters();
	    } finally {
		viewpoint.unlock();
	    }
	}
    }

    class FieldListAdaptor implements ViewpointPropertyChangeListener {
	/**
	 * Runs the same sequence as a reorder, including pruning when stickiness is off.
	 */
	public void viewpointPropertyChanged(ViewpointPropertyChangeEvent evt) {
	    try {
		viewpoint.lockWrite();
		if (!sticky) {
		    removeObscured();
		}
		updateExcludes();
		updateSorts();
		updateOrderFilters();
		updateMarkers();
	    } finally {
		viewpoint.unlock();
	    }
	}
    }

    /**
     * Per-side lookup of filter properties by coordinate; putting a property whose coordinate is
     * already present replaces the earlier one, so each coordinate holds at most one property.
     */
    class Markers {
	Hashtable ht = new Hashtable();

	void put(RelativeProperty rp) {
	    ht.put(coordToString(rp.getCoordinate()), rp);
	}

	RelativeProperty get(int coord[]) {
	    return (RelativeProperty)ht.get(coordToString(coord));
	}

	int size() {
	    return ht.size();
	}

	Enumeration elements() {
	    return ht.elements();
	}

	/**
	 * Appends each element followed by a colon, so {3, 0, 7} becomes "3:0:7:"; the separator keeps
	 * {1, 23} ("1:23:") apart from {12, 3} ("12:3:").
	 */
	private String coordToString(int coord[]) {
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0; i < coord.length; i++) {
		sb.append(coord[i]);
		sb.append(":");
	    }
	    return sb.toString();
	}
    }

    /**
     * Returns whatever the constructor stored on this viewpoint under the filtermanager key; of
     * below does exactly the same.
     */
    public static FilterManager getFilterManager(Viewpoint viewpoint) {
	return (FilterManager)viewpoint.getProperty(null, FILTERMANAGER);
    }

    public static FilterManager of(Viewpoint viewpoint) {
	return (FilterManager)viewpoint.getProperty(null, FILTERMANAGER);
    }

    public FilterManager(Viewpoint viewpoint) {
	this(viewpoint, null);
    }

    public FilterManager(Viewpoint viewpoint, ConfigItem iniref) {
	this.viewpoint = viewpoint;
	viewpoint.addPropertyListener(null, SORT, new SortAdaptor());
	viewpoint.addPropertyListener(null, EXCLUDE, new ExcludeAdaptor());
	viewpoint.addPropertyListener(null, "section", new SectionAdaptor());
	viewpoint.addPropertyListener(null, "fieldlist", new FieldListAdaptor());
	viewpoint.addReorderListener(new OrderAdaptor());

	// Registering before the first rebuild lets the static lookups find this instance from the
	// start.
	viewpoint.setProperty(null, FILTERMANAGER, this, false);

	// The context has to exist before any rebuild, because updateExcludes and updateSorts pass it
	// to each filter's calculate.
	initContext();

	// Both branches build the marker tables, since readConfig ends with updateMarkers; without
	// them countExcludes and getExclude would index a null vector.
	if (iniref != null) {
	    readConfig(iniref);
	} else {
	    updateMarkers();
	}
    }

    /**
     * Counts the basic excludes attached to the side at the last marker rebuild; side must be
     * below the side count of that rebuild.
     */
    public int countExcludes(int side) {
	return ((Markers)sideExcludeMarkers.elementAt(side)).size();
    }

    /**
     * Adds one for every other side whose deepest dimension carries its own sort property to the
     * value-sort markers of this side. Asking about side 0 when side 1's deepest dimension holds a
     * name sort and side 0 has two markers gives 1 + 2 = 3.
     */
    public int countSorts(int side) {
	// count others
	int others = 0;
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    if (i != side) {
		// Leaving the labelled block only ends this side's check, so each other side contributes
		// at most one.
		otherSort: {
		    Vector dimensions = viewpoint.getSide(i);
		    StructureDimension dimension = (StructureDimension)dimensions.elementAt(dimensions.size() - 1);
		    FieldSort sort = getSort(dimension);
		    if (sort != null) { // sort on this dimension
			others++;
			break otherSort;
		    }
		}
	    }
	}
	return others + ((Markers)sideSortMarkers.elementAt(side)).size();
    }

    /**
     * Returns the basic exclude marked on this side at exactly this coordinate, or null when the
     * last rebuild marked none there.
     */
    public BasicExclude getExclude(int side, int coord[]) {
	return (BasicExclude)((Markers)sideExcludeMarkers.elementAt(side)).get(coord);
    }

    /**
     * Returns the numerically largest priority among the same sorts countSorts counts, which is
     * the one ordered last, or 0 when there are none; with priorities 1, 4 and 2 it returns 4, so
     * a new sort at 5 would follow them all.
     */
    public int getLowestSortPriority(int side) {
	int lowest = 0;
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    if (i != side) {
		Vector dimensions = viewpoint.getSide(i);
		StructureDimension dimension = (StructureDimension)dimensions.elementAt(dimensions.size() - 1);
		FieldSort sort = getSort(dimension);
		if (sort != null) {
		    if (sort.getPriority() > lowest) {
			lowest = sort.getPriority();
		    }
		}
	    }
	}
	for (Enumeration e = ((Markers)sideSortMarkers.elementAt(side)).elements(); e.hasMoreElements(); ) {
	    FieldSort sort = (FieldSort)e.nextElement();
	    if (sort.getPriority() > lowest) {
		lowest = sort.getPriority();
	    }
	}
	return lowest;
    }

    /**
     * Exact-coordinate lookup among this side's value-sort markers; name sorts are never found
     * here.
     */
    public FieldSort getSort(int side, int coord[]) {
	return (FieldSort)((Markers)sideSortMarkers.elementAt(side)).get(coord);
    }

    /**
     * Reads the sort stored directly on a dimension, where readSideConfig puts name sorts, rather
     * than at viewpoint level.
     */
    public FieldSort getSort(StructureDimension d) {
	return (FieldSort)viewpoint.getProperty(d, SORT);
    }

    /**
     * Counts sorts with a strictly smaller priority than the input, giving its zero-based rank:
     * with priorities 1, 3, 5 and input 3 the result is 1. Equal priorities, including the input
     * itself when it is a marker, are not counted.
     */
    public int getSortPosition(int side, FieldSort sortinput) {
	int others = 0;
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    if (i != side) {
		Vector dimensions = viewpoint.getSide(i);
		StructureDimension dimension = (StructureDimension)dimensions.elementAt(dimensions.size() - 1);
		FieldSort sort = getSort(dimension);
		if (sort != null) {
		    if (sort.getPriority() < sortinput.getPriority()) {
			others++;
		    }
		}
	    }
	}
	for (Enumeration e = ((Markers)sideSortMarkers.elementAt(side)).elements(); e.hasMoreElements(); ) {
	    FieldSort sort = (FieldSort)e.nextElement();
	    if (sort.getPriority() < sortinput.getPriority()) {
		others++;
	    }
	}
	return others;
    }

    /**
     * Exclusion needs the opposite side to hold exactly one dimension; every side other than 0 is
     * paired with side 0.
     */
    public boolean isExcludingValid(int side) {
	int other = 0;
	if (side == 0) {
	    other = 1;
	}
	if (viewpoint.getSide(other).size() != 1) {
	    return false;
	} else {
	    return true;
	}
    }

    /**
     * Name sorting needs this side to hold a single dimension whose draw-order type is orderFlat.
     */
    public boolean isNameSortingValid(int side) {
	if (viewpoint.getSide(side).size() != 1) {
	    return false;
	} else {
	    StructureDimension structureDim = (StructureDimension)viewpoint.getSide(side).elementAt(0);
	    return DrawOrderManager.getType(viewpoint, structureDim).equals("orderFlat");
	}
    }

    public boolean isStickinessEnabled() {
	return sticky;
    }

    /**
     * Same test as name sorting, but made on the opposite side, since a value sort orders this
     * side by values along the other.
     */
    public boolean isValueSortingValid(int side) {
	int other = 0;
	if (side == 0) {
	    other = 1;
	}
	if (viewpoint.getSide(other).size() != 1) {
	    return false;
	} else {
	    StructureDimension structureDim = (StructureDimension)viewpoint.getSide(other).elementAt(0);
	    return DrawOrderManager.getType(viewpoint, structureDim).equals("orderFlat");
	}
    }

    /**
     * Throws IllegalArgumentException for any item not named Worksheet. The side properties are
     * added first, then one rebuild runs under the write lock, without pruning obscured filters.
     */
    public void readConfig(ConfigItem iniref) {
	if ((iniref != null) && !iniref.getName().equals("Worksheet")) {
	    throw new IllegalArgumentException();
	}
	ConfigItem worksheet = iniref;

	ConfigItem cirows = worksheet.firstElement("Rows");
	if (cirows != null) {
	    readSideConfig(cirows, 0);
	}

	ConfigItem cicols = worksheet.firstElement("Columns");
	if (cicols != null) {
	    readSideConfig(cicols, 1);
	}
	try {
	    viewpoint.lockWrite();
	    updateSorts();
	    updateExcludes();
	    updateOrderFilters();
	    updateMarkers();
	} finally {
	    viewpoint.unlock();
	}		
    }

    /**
     * The properties are copied into a backup vector first, so no removal happens while the
     * viewpoint's enumeration is still being walked.
     */
    public void removeAllExcludes() {
	try {
	    viewpoint.lockWrite();
	    Vector backup = new Vector();
	    for (Enumeration e = viewpoint.properties(null, EXCLUDE); e.hasMoreElements(); ) {
		backup.addElement(e.nextElement());
	    }
	    for (Enumeration f = backup.elements(); f.hasMoreElements(); ) {
		viewpoint.removeProperty(null, f.nextElement());
	    }
	} finally {
	    viewpoint.unlock();
	}
    }

    /**
     * Removes viewpoint-level sorts the same way, then also any sort held directly on a dimension,
     * such as the name sorts readSideConfig stores.
     */
    public void removeAllSorts() {
	try {
	    viewpoint.lockWrite();
	    Vector backup = new Vector();
	    for (Enumeration e = viewpoint.properties(null, SORT); e.hasMoreElements(); ) {
		backup.addElement(e.nextElement());
	    }
	    for (Enumeration f = backup.elements(); f.hasMoreElements(); ) {
		viewpoint.removeProperty(null, f.nextElement());
	    }
	    for (Enumeration e = viewpoint.dimensions(); e.hasMoreElements(); ) {
		StructureDimension d = (StructureDimension)e.nextElement();
		Object prop = viewpoint.getProperty(d, SORT);
		if (prop != null) {
		    viewpoint.removeProperty(d, prop); // remove sort on dimensions
		}
	    }
	} finally {
	    viewpoint.unlock();
	}
    }

    /**
     * Turning stickiness off prunes obscured filters at once; turning it on keeps whatever is
     * currently set.
     */
    public void setStickinessEnabled(boolean sticky) {
	DebugUtils.println(this, "Stickiness set to: " + sticky);
	this.sticky = sticky;
	if (!this.sticky) {
	    removeObscured();
	}
    }

    /**
     * Writes into the Rows and Columns items of the given config from the marker tables, so the
     * output matches the last rebuild.
     */
    public void writeConfig(ConfigItem config) {
	// write into existing...
	ConfigItem rows = config.firstElement("Rows", 1);
	writeSideConfig(rows, 0);
	ConfigItem cols = config.firstElement("Columns", 1);
	writeSideConfig(cols, 1);
    }

    /**
     * Empties the context's extra data and removes every exclude and sort from both draw orders of
     * every dimension, leaving the viewpoint properties and marker tables untouched.
     */
    private void clear() {
	context.clearAllExtra();
	for (Enumeration e = viewpoint.dimensions(); e.hasMoreElements(); ) {
	    StructureDimension structureDim = (StructureDimension)e.nextElement();
	    FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
	    flatfdo.setExcludes(null);
	    flatfdo.setSorts(null);
	    FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
	    hierfdo.setExcludes(null);
	    hierfdo.setSorts(null);
	}
    }

    /**
     * Creates one FilterContext over a fresh datafeed of the viewpoint's structure and gives that
     * same context to the flat and hierarchical draw order of every dimension, so the filters
     * calculated during a rebuild and the draw orders share it.
     */
    private void initContext() {
	context = new FilterContext(viewpoint, viewpoint.getStructure().newDatafeed());
	for (Enumeration e = viewpoint.dimensions(); e.hasMoreElements(); ) {
	    StructureDimension structureDim = (StructureDimension)e.nextElement();
	    FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
	    flatfdo.setFilterContext(context);
	    FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
	    hierfdo.setFilterContext(context);
	}
    }

    /**
     * Keeps v sorted by ascending priority, inserting before the first element with a larger
     * priority and after any equal ones: 2 into [1, 3] gives [1, 2, 3], while 3 into [1, 3]
     * appends, giving [1, 3, 3].
     */
    private void insertWithPriority(Vector v, FieldSort sort) {
	if (v.size() > 0) {
	    for (int k = 0; k < v.size(); k++) {
		FieldSort current = (FieldSort)v.elementAt(k);
		if (sort.getPriority() < current.getPriority()) {
		    v.insertElementAt(sort, k);
		    break;
		} else {
		    if (k == v.size() - 1) {
			v.addElement(sort);
			break;
		    }
		}
	    }
	} else {
	    v.addElement(sort);
	}
    }

    /**
     * Turns one side's Sorts and Excludes blocks into viewpoint properties. Priorities count up
     * from 1 over accepted KeyField entries only, so disabled or skipped entries leave no gap:
     * three entries with the middle one disabled give priorities 1 and 2.
     */
    private void readSideConfig(ConfigItem cirows, int side) {
	ConfigItem cisorts = cirows.firstElement("Sorts");                
	if (cisorts != null) {                            
	    Enumeration sort_elements = cisorts.elements("KeyField");   

	    int counter = 0;
	    nextSort: while (sort_elements.hasMoreElements()) {
		ConfigItem cikeyfield = (ConfigItem)sort_elements.nextElement();
		ConfigItem cidisabled = cikeyfield.firstElement("Disabled");
		if (cidisabled == null) {
		    // process a sort

		    boolean ascending;
		    ConfigItem asc = cikeyfield.firstElement("Ascending");
		    // Only an exact Y means ascending; any other value gives a descending sort.
		    if (asc.getParameter(0).equals("Y")) {
			ascending = true;
		    } else {
			ascending = false;
		    }
		    ConfigItem ufn = cikeyfield.firstElement("UseFieldname");
		    if (ufn.getParameter(0).equals("Y")) {
			int other;
			if (side == 0) {
			    other = 1;
			} else {
			    other = 0;
			}

			// A name sort is stored on the first dimension of the opposite side rather than at
			// viewpoint level; updateSorts picks it up from there.
			StructureDimension d1 = (StructureDimension)(viewpoint.getSide(other).elementAt(0));
			// direction: 0 = ascending, 1 = descending
			NameSort ns = new NameSort(ascending ? 0 : 1, true);
			counter++;
			ns.setPriority(counter); // priority follows the list order in the INI file

			viewpoint.setProperty(d1, SORT, ns, false);
		    } else {
			// get coords (filter)
			Vector sideDims = viewpoint.getSide(side);

			// Keys run from the deepest dimension outward, so the first Key fills the last
			// coordinate: on a two-dimension side, keys A then B give {dfn(B), dfn(A)}. Surplus
			// keys are ignored and missing ones leave leading coordinates at 0.
			int coord[] = new int[sideDims.size()];				    
			int counterdim = sideDims.size() - 1;
			for (Enumeration e = cikeyfield.elements("Key"); e.hasMoreElements();) {
			    if (counterdim < 0) {
				break;
			    }
			    ConfigItem cikey = (ConfigItem)e.nextElement();
			    StructureDimension dimInput = (StructureDimension)sideDims.elementAt(counterdim);
			    int dfnInput = dimInput.getDFN((String)cikey.getParameter(0));
			    if (dfnInput == -1) {
				// could not find a key field with this name in the schema, i.e. schema changed - don't use this sort
				continue nextSort;
			    }
			    coord[counterdim] = dfnInput;
			    counterdim--;
			}

			ValueSort vs = new ValueSort(sideDims, coord, (ascending ? 0 : 1));
			counter++;
			vs.setPriority(counter);
			// Value sorts sit on the viewpoint itself and reach their side through the applicable
			// side computed in updateSorts.
			viewpoint.addProperty(null, SORT, vs);
		    }
		}
	    }
	}

	// now excludes
	ConfigItem ciexcludes = cirows.firstElement("Excludes");
	if (ciexcludes != null) {
	    Enumeration exclude_elements = ciexcludes.elements("Filter");
	    while (exclude_elements.hasMoreElements()) {
		ConfigItem cifilter = (ConfigItem)exclude_elements.nextElement();
		ConfigItem cifdisabled = cifilter.firstElement("Disabled");
		if (cifdisabled == null) {
		    // process an exclude

		    ConfigItem cialf = cifilter.firstElement("AllFields");
		    // Only filters with an AllFields element whose first parameter is not Y are read; any
		    // others are skipped.
		    if (cialf != null) {
			if (!cialf.getParameter(0).equals("Y")) {
			    int flags = 0;
			    double value = 0.0d;

			    ConfigItem ciuninit = cifilter.firstElement("Uninitialised");
			    // Blank and invalid exclusion are separate bits and can be combined with one
			    // comparison operator.
			    if (ciuninit.getParameter(0).equals("Y")) {
				flags |= BasicExclude.UNINITIALIZED; // exclude blanks
			    }
			    ConfigItem civalid = cifilter.firstElement("Invalid");
			    if (civalid.getParameter(0).equals("Y")) {
				flags |= BasicExclude.INVALID; // exclude invalids
			    }
			    ConfigItem ciex = cifilter.firstElement("Expression");
			    // An operator outside the six known strings leaves the operator bits at zero,
			    // while the value is still taken from the second parameter, which must be a
			    // Double.
			    if (ciex != null) {
				String op = (String)ciex.getParameter(0);
				value = ((Double)ciex.getParameter(1)).doubleValue();
				// operator codes occupy the low four bits of the flags
				if (op.equals("=")) {
				    flags |= BasicExclude.EQUALS;
				} else if (op.equals("<")) {
				    flags |= BasicExclude.LESS_THAN;
				} else if (op.equals(">")) {
				    flags |= BasicExclude.MORE_THAN;
				} else if (op.equals("<=")) {
				    flags |= BasicExclude.LESS_THAN_OR_EQUALS;
				} else if (op.equals(">=")) {
				    flags |= BasicExclude.MORE_THAN_OR_EQUALS;
				} else if (op.equals("<>")) {
				    flags |= BasicExclude.NOT_EQUAL;
				}
			    }

			    // get coords (filter)
			    Vector sideDims = viewpoint.getSide(side);

			    int coord[] = new int[sideDims.size()];				    
			    int counterdim = sideDims.size() - 1;
			    // Keys map deepest-first, exactly as for value sorts above.
			    for (Enumeration e = cifilter.elements("Key"); e.hasMoreElements();) {
				if (counterdim < 0) {
				    break;
				}
				ConfigItem cikey = (ConfigItem)e.nextElement();
				StructureDimension dimInput = (StructureDimension)sideDims.elementAt(counterdim);
				int dfnInput = dimInput.getDFN((String)cikey.getParameter(0));
				if (dfnInput == -1) {
				    // An unknown key name aborts the rest of this side, including the remaining
				    // excludes.
				    return;
				}
				coord[counterdim] = dfnInput;
				counterdim--;
			    }

			    // Added at viewpoint level; updateExcludes later assigns it to a side.
			    BasicExclude e = new BasicExclude(sideDims, coord, flags, value);
			    viewpoint.addProperty(null, EXCLUDE, e);
			}
		    }
		}
	    }
	}
    }

    /**
     * Collects excludes that are unattached or hidden, and sorts that are unattached; value sorts
     * are also dropped when the opposite side no longer allows value sorting or when hidden, while
     * attached sorts of other kinds stay. Removal runs after both walks so neither enumeration
     * changes while in use.
     */
    private void removeObscured() {
	Vector removed = new Vector();

	Enumeration excludes = viewpoint.properties(null, EXCLUDE);
	while (excludes.hasMoreElements()) {
	    Object excldude = excludes.nextElement();
	    if (excldude instanceof RelativeProperty) {
		RelativeProperty rprop = (RelativeProperty)excldude;
		int side = rprop.getAttachedSide(viewpoint);
		if (side == -1) {
		    removed.addElement(rprop);
		} else {
		    if (rprop.isHidden(viewpoint)) {
			removed.addElement(rprop);
		    }
		}
	    }
	}
	Enumeration sorts = viewpoint.properties(null, SORT);
	while (sorts.hasMoreElements()) {
		Object sort = sorts.nextElement();
		if (sort instanceof RelativeProperty) {
		    RelativeProperty rprop = (RelativeProperty)sort;
		    int side = rprop.getAttachedSide(viewpoint);
		    if (side == -1) { // unattached
			removed.addElement(rprop);
		    } else {
			if (rprop instanceof ValueSort) { // this is for all value sorts
			    if (!isValueSortingValid(side)) {
				removed.addElement(rprop);
			    } else {
				if (rprop.isHidden(viewpoint)) {
				    removed.addElement(rprop);
				}
			    }
			}
		    }
		}
	    }
	Enumeration e = removed.elements();
	while (e.hasMoreElements()) {
	    viewpoint.removeProperty(null, e.nextElement());
	}
    }

    /**
     * Groups exclude properties by the side they apply to, skipping any whose applicable or
     * attached side is -1. Each group is calculated against its side's first dimension and set on
     * that dimension's draw orders; a side without a group has excludes cleared on every one of
     * its dimensions.
     */
    private void updateExcludes() {
	Vector sideExcludes[] = new Vector[viewpoint.countSides()];
	for (Enumeration e = viewpoint.properties(null, EXCLUDE); e.hasMoreElements(); ) {
	    RelativeProperty exclude = (RelativeProperty)e.nextElement();
	    int applicableSide = exclude.getApplicableSide(viewpoint);
	    int attachedSide = exclude.getAttachedSide(viewpoint);
	    DebugUtils.println(this, exclude + "" + "attached to " + applicableSide + " " + attachedSide);
	    if ((applicableSide == -1) || (attachedSide == -1)) {
		continue;
	    }
	    // applies to this side
	    if (sideExcludes[applicableSide] == null) {
		sideExcludes[applicableSide] = new Vector();
	    }
	    sideExcludes[applicableSide].addElement(exclude);
	}
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    if (sideExcludes[i] != null) {
		StructureDimension structureDim = (StructureDimension)viewpoint.getSide(i).elementAt(0);
		for (Enumeration e = sideExcludes[i].elements(); e.hasMoreElements(); ) {
		    // Every exclude grouped here must be a FieldExclude, or the cast fails.
		    FieldExclude exclude = (FieldExclude)e.nextElement();
		    exclude.calculate(context, structureDim);
		}
		FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
		flatfdo.setExcludes(sideExcludes[i], FieldDrawOrder.UPDATE_LATER);
		FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
		hierfdo.setExcludes(sideExcludes[i], FieldDrawOrder.UPDATE_LATER);
	    } else {
		for (Enumeration e = viewpoint.getSide(i).elements(); e.hasMoreElements(); ) {
		    StructureDimension structureDim = (StructureDimension)e.nextElement();
		    FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
		    flatfdo.setExcludes(null, FieldDrawOrder.UPDATE_LATER);
		    FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
		    hierfdo.setExcludes(null, FieldDrawOrder.UPDATE_LATER);
		}
	    }
	}
    }

    /**
     * Replaces both marker vectors with one new table per side index, holding BasicExclude
     * excludes and ValueSort sorts attached to that side. Other kinds are left out, so name sorts
     * never appear in sideSortMarkers.
     */
    private void updateMarkers() {
	sideSortMarkers = new Vector();
	sideExcludeMarkers = new Vector();
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    Markers markers = new Markers();
	    for (Enumeration e = viewpoint.properties(null, EXCLUDE); e.hasMoreElements(); ) {
		Object excldude = e.nextElement();
		if (excldude instanceof RelativeProperty) {
		    RelativeProperty rprop = (RelativeProperty)excldude;
		    int side = rprop.getAttachedSide(viewpoint);
		    if (side == i) {
			if (excldude instanceof BasicExclude) {
			    markers.put(rprop);
			}
		    }
		}
	    }
	    sideExcludeMarkers.addElement(markers);
	    markers = new Markers();
	    for (Enumeration e = viewpoint.properties(null, SORT); e.hasMoreElements(); ) {
		Object sort = e.nextElement();
		if (sort instanceof RelativeProperty) {
		    RelativeProperty rprop = (RelativeProperty)sort;
		    int side = rprop.getAttachedSide(viewpoint);
		    if (side == i) {
			if (sort instanceof ValueSort) {
			    markers.put(rprop);
			}
		    }
		}
	    }
	    sideSortMarkers.addElement(markers);
	}
    }

 /**
  * Asks the flat and hierarchical draw order of every side dimension to update its filters; each
  * rebuild calls this after the sort and exclude lists have been handed over.
  */
 private void updateOrderFilters() {
     for (int k = 0; k < viewpoint.countSideDimensions(); k++) {
	 StructureDimension sd = viewpoint.getDimensionAt(k);
	 FieldDrawOrder fdoflat = DrawOrderManager.getFlat(viewpoint, sd);
	 fdoflat.updateFilters();

	 FieldDrawOrder fdohier = DrawOrderManager.getHierarchical(viewpoint, sd);
	 fdohier.updateFilters();
     }
 }

    /**
     * Builds each side's sort list in priority order from viewpoint-level sorts, grouped by
     * applicable side; unlike excludes, the attached side is not checked. Each list is calculated
     * against the side's first dimension and set on its draw orders, and sides without sorts have
     * sorts cleared on every dimension.
     */
    private void updateSorts() {
	Vector sideSorts[] = new Vector[viewpoint.countSides()];

	for (Enumeration e = viewpoint.properties(null, SORT); e.hasMoreElements(); ) {
	    RelativeProperty sort = (RelativeProperty)e.nextElement();
	    int applicableSide = sort.getApplicableSide(viewpoint);
	    if (applicableSide != -1) {
		// applies to this side
		if (sideSorts[applicableSide] == null) {
		    sideSorts[applicableSide] = new Vector();
		}
		FieldSort fieldSort = (FieldSort)sort;
		insertWithPriority(sideSorts[applicableSide], fieldSort);
	    }
	}
	// sorts attached to the first dimension of each side
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    // A sort held on the side's first dimension, such as a name sort, is merged into the same
	    // list, so a name sort of priority 2 lands between value sorts 1 and 3.
	    StructureDimension structureDim = (StructureDimension)viewpoint.getSide(i).elementAt(0);
	    FieldSort fieldSort = (FieldSort)viewpoint.getProperty(structureDim, SORT);
	    if (fieldSort != null) {
		if (sideSorts[i] == null) {
		    sideSorts[i] = new Vector();
		}
		insertWithPriority(sideSorts[i], fieldSort);
	    }
	}
	for (int i = 0; i < viewpoint.countSides(); i++) {
	    if (sideSorts[i] != null) {
		StructureDimension structureDim = (StructureDimension)viewpoint.getSide(i).elementAt(0);
		for (Enumeration e = sideSorts[i].elements(); e.hasMoreElements(); ) {
		    ((FieldSort)e.nextElement()).calculate(context, structureDim);
		} 
		FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
		flatfdo.setSorts(sideSorts[i], FieldDrawOrder.UPDATE_LATER);
		FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
		hierfdo.setSorts(sideSorts[i], FieldDrawOrder.UPDATE_LATER);
	    } else {
		for (Enumeration e = viewpoint.getSide(i).elements(); e.hasMoreElements(); ) {
		    StructureDimension structureDim = (StructureDimension)e.nextElement();
		    FieldDrawOrder flatfdo = DrawOrderManager.getFlat(viewpoint, structureDim);
		    flatfdo.setSorts(null, FieldDrawOrder.UPDATE_LATER);
		    FieldDrawOrder hierfdo = DrawOrderManager.getHierarchical(viewpoint, structureDim);
		    hierfdo.setSorts(null, FieldDrawOrder.UPDATE_LATER);
		}
	    }
	}
    }

    /**
     * Rewrites one side's Sorts and Excludes blocks from the marker tables, removing the old
     * KeyField and Filter entries first so repeated writes do not duplicate them.
     */
    private void writeSideConfig(ConfigItem rows, int side) {
	// === SORTS ===

	// write sorts into side Sorts block, adding KeyField under
	ConfigItem sorts = rows.firstElement("Sorts", 1);
	sorts.setForceEndBlock(true);
	sorts.removeAll("KeyField");

	List sideSorts = new java.util.Vector();
	// for all sorts for this side
	Enumeration cursorts = ((Markers)sideSortMarkers.elementAt(side)).elements();
	while (cursorts.hasMoreElements()) {
	    sideSorts.add(cursorts.nextElement());
	}

	// get name sort belong to this side
	int name_side = (side == 0 ? 1 : 0);
	// The name sort written under this side is the one on the opposite side's first dimension,
	// matching where readSideConfig puts it, and only when name sorting is valid there.
	if (isNameSortingValid(name_side)) {
	    StructureDimension d1 = (StructureDimension)viewpoint.getSide(name_side).elementAt(0);
	    NameSort ns = (NameSort)viewpoint.getProperty(d1, SORT, false);
	    if (ns != null) {
		sideSorts.add(ns);
	    }
	}
	// Priorities themselves are not written, only this order; readSideConfig renumbers from 1, so
	// priorities 2, 5, 9 come back as 1, 2, 3.
	Collections.sort(sideSorts, new SortPriorityComparator());
	for (Iterator rsi = sideSorts.iterator(); rsi.hasNext(); ) {
		FieldSort fieldSort = (FieldSort)rsi.next();
		// No Disabled element is written, so every entry reads back as enabled.
		ConfigItem keyfield = new ConfigItem("KeyField"); // create new
		sorts.addItem(keyfield);
		// write sort details
		// write dimension details

		ConfigItem dimension = keyfield.firstElement("Dimension", 1);                    
		ConfigItem usefieldname = keyfield.firstElement("UseFieldname", 1);

		if (!(fieldSort instanceof NameSort)) {
		    // side is what we're marking for
		    Vector ds = viewpoint.getSide(side);
		    // Dimension records the side's deepest dimension, and keys follow deepest first, the
		    // order readSideConfig consumes.
		    StructureDimension myd = (StructureDimension)ds.elementAt(ds.size() - 1); // get most deep
		    dimension.setParameterAt(new ConfigItem.QuotedString(myd.getName()), 0);
		    usefieldname.setParameterAt("N", 0);

		// write keys
		    int counter = ds.size() - 1;
		    RelativeProperty rprop = (RelativeProperty)fieldSort;
		    int keys[] = rprop.getCoordinate();
		    while (counter >= 0) {
			ConfigItem key = new ConfigItem("Key");                            
			keyfield.addItem(key);
			StructureDimension sd = (StructureDimension)ds.elementAt(counter);
			key.setParameterAt(new ConfigItem.QuotedString(sd.getFieldName(keys[counter])), 0);
			counter--;
		    }
		} else { // NAMESORT - only ever name side
		    StructureDimension myd = (StructureDimension)viewpoint.getSide(name_side).elementAt(0); // will be only this side
		    dimension.setParameterAt(new ConfigItem.QuotedString(myd.getName()), 0);
		    usefieldname.setParameterAt("Y", 0);
		}

		ConfigItem ascending = keyfield.firstElement("Ascending", 1);
		// direction 0 is ascending
		ascending.setParameterAt(fieldSort.getDirection() == 0 ? "Y" : "N", 0);                
	    }

	    // === EXCLUDES ===
	    ConfigItem excludes = rows.firstElement("Excludes", 1);
	    excludes.setForceEndBlock(true);
	    excludes.removeAll("Filter");

	    // for all excludes
	    for (cursorts = ((Markers)sideExcludeMarkers.elementAt(side)).elements(); cursorts.hasMoreElements(); ) {
		BasicExclude e = (BasicExclude)cursorts.nextElement();
		ConfigItem filter = new ConfigItem("Filter"); // create new
		excludes.addItem(filter);
		// write exclude details
		ConfigItem dimension = filter.firstElement("Dimension", 1);                    
		ConfigItem allfields = filter.firstElement("AllFields", 1);                    
		Vector ds = viewpoint.getSide(side);
		StructureDimension myd = (StructureDimension)ds.elementAt(ds.size() - 1);
		dimension.setParameterAt(new ConfigItem.QuotedString(myd.getName()), 0);
		// AllFields is written as N, the value readSideConfig requires to read the filter back.
		allfields.setParameterAt("N", 0);

		// write keys
		int counter = ds.size() - 1;
		int coord[] = e.getCoordinate();
		while (counter >= 0) {
		    ConfigItem key = new ConfigItem("Key");                            
		    filter.addItem(key);
		    // get dimension
		    StructureDimension sd = (StructureDimension)ds.elementAt(counter);
		    int dfn = coord[counter];
		    key.setParameterAt(new ConfigItem.QuotedString(sd.getFieldName(dfn)), 0);
		    counter--;
		}
		int flags = e.getExcludeFlags();
		ConfigItem blanks = filter.firstElement("Uninitialised", 1);
		ConfigItem invalids = filter.firstElement("Invalid", 1);
		blanks.setParameterAt(((flags & BasicExclude.UNINITIALIZED) != 0) ? "Y" : "N", 0);
		invalids.setParameterAt(((flags & BasicExclude.INVALID) != 0) ? "Y" : "N", 0);
		// operator code in the low four bits, 0 means none
		int op = flags & BasicExclude.CELL_VALUE_MASK;
		if (op != 0) {
		    String sop = "";
		    switch (op) {
		    case BasicExclude.EQUALS:
			sop = "=";
			break;
		    case BasicExclude.LESS_THAN:
			sop = "<";
			break;
		    case BasicExclude.MORE_THAN:
			sop = ">";
			break;
		    case BasicExclude.LESS_THAN_OR_EQUALS:
			sop = "<=";
			break;
		    case BasicExclude.MORE_THAN_OR_EQUALS:
			sop = ">=";
			break;
		    case BasicExclude.NOT_EQUAL:
			sop = "<>";
			break;
		    }
		    ConfigItem expression = filter.firstElement("Expression", 1);
		    expression.setParameterAt(new ConfigItem.QuotedString(sop), 0);
		    expression.setParameterAt(new Double(e.getExcludeValue()), 1);
		}
	    }
    }
}
