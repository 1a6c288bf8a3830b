package com.valvovel.img.occa.viewpoint;

import com.objectspace.jgl.adapters.ObjectArray;
import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.holostools.util.ReverseVectorIterator;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.ReadWriteLock;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Viewpoint implements Cloneable, ViewpointPropertyChangeListener, ViewpointReorderListener {
    private Structure structure;
    private Vector dimensions;
    private Vector sides[];
    private Viewpoint base;
    private OrderingStrategy ordering;
    private Vector properties;
    private ReadWriteLock lock;
    private Vector reorderListeners;
    private Vector propertyListeners;

    /**
     * Property type for a field's section iterator.
     */
    public static final String SECTIONITERATOR = "section";
    /**
     * Property type for a field's field list.
     */
    public static final String FIELDLIST = "fieldlist";
    /**
     * Property type prefix for property links.
     */
    public static final String LINK = "link_";
    public static final String CONNECT = "connect";

    /**
     * Constant used to specify 'any' to addPropertyListener(). The viewpoint
     * will notify a listener if any property is added, changed, or removed.
     * You can also specify 'any' to the type of listener you wish to be
     * notified of.
     */
    public static final String ANY = "any";

    /**
     * Parameter to control whether getting a property value will read through
     * to the base viewpoint when the value is not set, or to get the value
     * directly from the base viewpoint.
     */
    public static final boolean READ_THRU = true;
    /**
     * Parameter to control whether getting a property value will read through
     * to the base viewpoint when the value is not set, or to get the value
     * directly from the base viewpoint.
     */
    public static final boolean NO_READ_THRU = false;
    /**
     * Parameter to control whether setting a property value will write through
     * to the base viewpoint when the inheriting viewpoint does not have a
     * property value, or to set the value locally. Note that writing a value
     * directly into an inheriting viewpoint will allow changes to be made in
     * a base viewpoint to 'leak' through the the inheriting viewpoint.
     */
    public static final boolean WRITE_THRU = true;
    /**
     * Parameter to control whether setting a property value will write through
     * to the base viewpoint when the inheriting viewpoint does not have a
     * property value, or to set the value locally. Note that writing a value
     * directly into an inheriting viewpoint will allow changes to be made in
     * a base viewpoint to 'leak' through the the inheriting viewpoint.
     */
    public static final boolean NO_WRITE_THRU = false;
    /**
     * Parameter to control whether setting a property value will send a
     * property change notification, or be done quietly.
     */
    public static final boolean QUIET = true;
    /**
     * Parameter to control whether setting a property value will send a
     * property change notification, or be done quietly.
     */
    public static final boolean NOT_QUIET = false;

    /**
     * Generic type for dimensions being viewed at any given moment.
     *
     * @see <code>getViewStatus</code>
     */
    public static final int VIEW_DIMENSION = 0x01;
    /**
     * Generic type for dimensions being sectioned at any given moment.
     *
     * @see <code>getViewStatus</code>
     */
    public static final int SECTION_DIMENSION = 0x02;

    /**
     * Task encapsulating a set of parameters for sending a viewpoint property
     * change event in a separate thread context.
     */
    public class PropertyEventTask extends TaskThread.Task {
        ViewpointPropertyChangeListener target;
        ViewpointPropertyChangeEvent event;

        /**
         * Viewpoints that listen to a base get priority 10, so dependent viewpoints update before
         * ordinary listeners, which get 5 unless they supply their own priority.
         */
        PropertyEventTask(ViewpointPropertyChangeEvent event, ViewpointPropertyChangeListener target) {
            this.target = target;
            this.event = event;

            if (target instanceof Viewpoint)
                setPriority(10);
            else if (target instanceof ViewpointEventPriority) {
                ViewpointEventPriority pri = (ViewpointEventPriority) target;
                setPriority(pri.getEventPriority());
            }
            else
                setPriority(5);
        }

        public ViewpointPropertyChangeListener getTarget() {
            return target;
        }

        public void run() {
            target.viewpointPropertyChanged(event);
        }

        public String toString() {
            return "PropertyEventTask: pri=" + getPriority() + " event=[" + event.getPropertyType() + "," + (event.getDimension() != null ? event.getDimension().getName() : "All Dimensions") + "] target=" + target.getClass().getName();
        }
     }

    /**
     * Runs at priority 10, like viewpoint listeners, so linked properties are synchronised early.
     */
    class PropertyLinkTask extends TaskThread.Task {
        PropertyLink link;

        PropertyLinkTask(PropertyLink link) {
            this.link = link;
            setPriority(10);
        }

        public void run() {
            link.linkedPropertyChanged(Viewpoint.this);
        }
    }

    class PropertyListenerInfo {
        StructureDimension dimension;
        String type;
        ViewpointPropertyChangeListener listener;

        PropertyListenerInfo(StructureDimension dimension, String type, ViewpointPropertyChangeListener listener) {
            this.dimension = dimension;
            this.type = type;
            this.listener = listener;
        }

        boolean wantsEvent(StructureDimension dimension, String type) {
            return (this.type.equals(type) || this.type.equals(ANY)) &&
                (this.dimension == dimension || this.dimension == null);
        }
    }

    /**
     * Task encapsulating a set of parameters for sending a viewpoint reorder
     * event in a separate thread context.
     */
    public class ReorderEventTask extends TaskThread.Task {
        ViewpointReorderListener target;
        ViewpointReorderEvent event;

        /**
         * Same priority rule as PropertyEventTask: viewpoint listeners get 10, a
         * ViewpointEventPriority listener gets its own value, and others get 5.
         */
        ReorderEventTask(ViewpointReorderEvent event, ViewpointReorderListener target) {
            this.target = target;
            this.event = event;

            if (target instanceof Viewpoint)
                setPriority(10);
            else if (target instanceof ViewpointEventPriority) {
                ViewpointEventPriority pri = (ViewpointEventPriority) target;
                setPriority(pri.getEventPriority());
            }
            else
                setPriority(5);
        }

        public ViewpointReorderListener getTarget() {
            return target;
        }

        public void run() {
            target.viewpointReordered(event);
        }

        public String toString() {
            return "ReorderEventTask: pri=" + getPriority() + " target=" + target.getClass().getName();
        }
    }

    /**
     * Create an empty viewpoint. The viewpoint doesn't contain any
     * dimensions, sides, or properties.
     */
    public Viewpoint() {
        init();
    }

    /**
     * Create a viewpoint that inherits from a base viewpoint using a given
     * ordering strategy. The structure of this viewpoint is the same as the
     * base viewpoint. All of this viewpoint's dimension information is taken
     * from the ordering strategy. Properties set for this viewpoint may be
     * made local depending on the parameters passed to the set/get methods
     * that take a read or write through parameter.
     *
     * Manipulation of the relative geometry of this viewpoint is limited, at
     * best, by the ordering strategy itself.
     *
     * @param base The viewpoint this viewpoint inherits from.
     * @param strategy The strategy used to do the ordering of the dimensions
     * in this viewpoint.
     */
    public Viewpoint(Viewpoint base, OrderingStrategy strategy) throws ViewpointException {
        init();
        setBaseViewpoint(base, strategy);
    }

    /**
     * Create a viewpoint based on a connection and a worksheet. The structure
     * is taken from the structure name contained in the worksheet. The
     * viewpoint is then initialized using the information in the worksheet.
     *
     * @param conn A connection used to retrieve the correct structure.
     * @param config a <code>ConfigItem</code> containing worksheet
     * information describing the viewpoint geometry.
     */
    public Viewpoint(Connection conn, ConfigItem config) throws ViewpointException {
        init();

        init(conn, null, config);
    }

    /**
     * Create a viewpoint for a given structure. Without a worksheet the
     * viewpoint starts with two sides.
     *
     * @param structure The structure this viewpoint will present.
     * @param config a <code>ConfigItem</code> containing worksheet
     * information describing the viewpoint geometry, or null.
     */
    public Viewpoint(Structure structure, ConfigItem config) throws ViewpointException {
        init();

        init(null, structure, config);
    }

    /**
     * Create a viewpoint that is a copy of another viewpoint. The viewpoint
     * is a new view of the original connection.
     *
     * @param viewpoint The viewpoint to copy.
     */
    public Viewpoint(Viewpoint viewpoint) throws ViewpointException {
        init();

        init(viewpoint);
    }

    /**
     * Add a viewpoint property to a dimension.
     *
     * @param dimension The dimension this property applies to.
     * @param type The property's type.
     * @param property an object representing the value of the property.
     */
    public void addProperty(StructureDimension dimension, String type, Object property) {
        try {
            lockWrite();

            getProperties(dimension).add(type, property);
        }
        finally {
            unlock();
        }

        // The event is sent outside the lock so that queued listeners are never started while the
        // chain lock is held.
        sendPropertyChange(dimension, type);
    }

    /**
     * Add a listener to this viewpoint that will receive viewpoint property
     * changed events.
     *
     * @param listener The listener object.
     */
    public void addPropertyListener(StructureDimension dim, String type, ViewpointPropertyChangeListener listener) {
        propertyListeners.addElement(new PropertyListenerInfo(dim, type, listener));
    }

    /**
     * Add a listener to this viewpoint that will receive viewpoint reorder
     * events.
     *
     * @param listener The listener object.
     */
    public void addReorderListener(ViewpointReorderListener listener) {
        reorderListeners.addElement(listener);
    }

    /**
     * Return a new viewpoint referencing the same structure but with local
     * copies of all dimensions and properties.
     */
    public Object clone() {
        try {
            return new Viewpoint(this);
        }
        catch (ViewpointException ex) {
            // A copy can fail only if construction does; this wraps the failure as an unchecked
            // exception to fit Object.clone.
            throw new IllegalStateException("Can't clone viewpoint");
        }
    }

    /**
     * Copy a property (and all its children) from another viewpoint. The
     * copied values are completely new and not shared with the original
     * viewpoint.
     *
     * @param viewpoint The source viewpoint.
     * @param dimension The source viewpoint's dimension.
     * @param type The type of property to copy.
     * @return The new property value.
     */
    public Object copyProperty(Viewpoint viewpoint, StructureDimension dimension, String type) {
        // The value is read through the source's inheritance chain, but the copy is stored locally
        // on this viewpoint and never written through to the base.
        Object property = cloneProperty(dimension, viewpoint.getProperty(dimension, type));
        setProperty(dimension, type, property, NO_WRITE_THRU);
        return property;
    }

    /**
     * Return the number of dimensions in this viewpoint.
     */
    public int countDimensions() {
        lockRead();
        try {
            return structure.countDims();
        }
        finally {
            unlock();
        }
    }

    /**
     * Return the number of <i>side</i> dimensions in this viewpoint. This is
     * the same as saying the total number of dimensions less the number of
     * sections they have.
     */
    public int countSideDimensions() {
        return countDimensions() - getSections().size();
    }

    /**
     * Return the number of sides this viewpoint has.
     */
    public int countSides() {
        // The last vector in sides is the sections area, so it is not counted as a side.
        return sides.length - 1;
    }

    public void debugLock() {
        getLock().dump();
    }

    /**
     * Reduce a tuple in structure definition order to one range vector per
     * side dimension, in viewpoint order. If adjustSections is set, every
     * section dimension must hold exactly the current section value.
     */
    public Tuple denormalizeTuple(Tuple tuple, boolean adjustSections) throws ViewpointException {
        // Every section dimension must hold exactly its current section value, or the reduction
        // would lose information.
        if (adjustSections) {
            for (int i = countSideDimensions();i < countDimensions();i++) {
                StructureDimension dim = getDimensionAt(i);
                RangeVector vect = tuple.getRangeVector(dim.getDefinitionOrdinal());
                if (vect.countItems() != 1 || !vect.contains(getSectionIterator(dim).current()))
                    throw new ViewpointException("Can't denormalize tuple");
            }
        }

        int dims = countSideDimensions();
        Tuple newTuple = new Tuple(dims);

        for (int i = 0;i < dims;i++) {
            StructureDimension dim = getDimensionAt(i);
            newTuple.setRangeVector(i, new RangeVector(tuple.getRangeVector(dim.getDefinitionOrdinal())));
        }

        return newTuple;
    }

    /**
     * Get an enumeration of all the dimensions defined in this viewpoint.
     * These dimensions may or may not be located on any side of the
     * viewpoint.
     */
    public Enumeration dimensions() {
        return dimensions.elements();
    }

    public Viewpoint getBaseViewpoint() {
        return base;
    }

    /**
     * Find a dimension by name, ignoring case.
     */
    public StructureDimension getDimension(String name) {
        StructureDimension dim;
        for (Enumeration elements = dimensions(); elements.hasMoreElements();) {
            dim = (StructureDimension) elements.nextElement();
            if (dim.getName().equalsIgnoreCase(name))
                return dim;
        }
        throw new NoSuchElementException();
    }

    /**
     * Return the dimension at the given position in this viewpoint. Note that
     * the dimension could be a section dimension, so it is best to provide a
     * position in a specific side.
     *
     * @param position A dimension position.
     * @return The dimension found at the given position.
     */
    public StructureDimension getDimensionAt(DimensionPosition position) {
        try {
            // Only an out-of-range side is caught; an out-of-range index in a Vector throws
            // ArrayIndexOutOfBoundsException as well, which also returns null.
            return (StructureDimension) getSide(position.side).elementAt(position.index);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
    }

    /**
     * Return the dimension at a given number of positions from a position in a
     * viewpoint. This is useful for finding the dimension a certain number of
     * positions before or after the given position. This dimension is found by
     * traversing the viewpoint from left to right, top to bottom. In the case
     * of an empty viewpoint there may be no dimension found so it is possible
     * to return null.
     *
     * @param position A dimension position.
     * @param offset Number of positions to offset to get the dimension. Offset can be either
     * negative or positive.
     * @return The dimension found at the position offset from the given position.
     */
    public StructureDimension getDimensionAt(DimensionPosition position, int offset) {
        // Positions refer to this viewpoint's order; the strategy maps them onto the base, where
        // the offset is applied.
        if (ordering != null) {
            DimensionPosition newPos = ordering.translate(this, position, base);
            return base.getDimensionAt(newPos, offset);
        }

        try {
            lockRead();
            return (StructureDimension) getSide(position.side).elementAt(position.index + offset);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
        finally {
            unlock();
        }
    }

    /**
     * Return the dimension at some position in a viewpoint. This dimension is
     * found by traversing the viewpoint from left to right, top to bottom.
     *
     * @param num The position of the dimension, relative to all the dimensions
     * in the viewpoint. This value is normally the same as the dimension's
     * index, but may not be in the case of multi-sided viewpoints.
     * @return The dimension at the desired position.
     */
    public StructureDimension getDimensionAt(int num) {
        lockRead();
        try {
            int side = 0;
            // A flat index runs through the sides in order and then into sections. An index at or
            // past the total overruns sides and throws ArrayIndexOutOfBoundsException. For sides
            // of sizes 2 and 3, num 4 gives side 1, index 2.
            while (num >= getSide(side).size()) {
                num -= getSide(side).size();
                side++;
            }
            return (StructureDimension) getSide(side).elementAt(num);
        }
        finally {
            unlock();
        }
    }

    /**
     * Return the field list for a dimension. This field list may not belong
     * to the dimension that is given.
     *
     * @param dimension The dimension we are currently looking at.
     * @return The field list or null if one is not set for the given dimension.
     */
    public FieldList getFieldList(StructureDimension dimension) {
        return (FieldList) getProperty(dimension, FIELDLIST);
    }

    /**
     * Get's the position of a dimension within the viewpoint. The dimension
     * can be any side or section dimension. The first side of the viewpoint
     * is side 0 and the top most dimension in a side is dimension 0. The
     * section section of a viewpoint is treated as the last side (side number
     * equal to the maximum number of sides).
     *
     * @param dimension The viewpoint's dimension to position.
     * @return The position of the given dimension.
     */
    public DimensionPosition getPosition(StructureDimension dimension) {
        lockRead();
        try {
            for (int s = 0;s < sides.length;s++) {
                Vector side = sides[s];
                for (int i = 0;i < side.size();i++) {
                    if (side.elementAt(i) == dimension)
                        return new DimensionPosition(s, i);
                }
            }
        }
        finally {
            unlock();
        }
        throw new NoSuchElementException();
    }

    /**
     * Get's the position of a dimension within the viewpoint. The dimension
     * can be any side or section dimension. The position is 0-relative.
     *
     * @param name The viewpoint's dimension to position.
     * @return The position of the given dimension.
     */
    public DimensionPosition getPosition(String name) {
        StructureDimension dim = getDimension(name);
        return getPosition(dim);
    }

    /**
     * Get the value of a property for this viewpoint. Properties are simple
     * name/value pairs. The value of the property is determined by the
     * property's class and is up to the application to determine how each
     * value is used.
     *
     * <p>The property value is determined by searching up the viewpoint
     * inheritance chain for the first value. If one is not found then null
     * is returned. Note that the value returned depends on the order the
     * viewpoint was configured, so a value found in a base viewpoint may
     * not match what would be found in a specific viewpoint.
     *
     * @param type The property's type.
     * @return The property value or null if one was not found.
     */
    public Object getProperty(String type) {
        return getProperty(type, READ_THRU);
    }

    public Object getProperty(String type, boolean readThru) {
        return getProperty(null, type, readThru);
    }

    /**
     * Get the value of a property for this viewpoint. Properties are simple
     * name/value pairs. The value of the property is determined by the
     * property's class and is up to the application to determine how each
     * value is used.
     *
     * <p>The property value is determined by searching up the viewpoint
     * inheritance chain for the first value. If one is not found then null
     * is returned. Note that the value returned depends on the order the
     * viewpoint was configured, so a value found in a base viewpoint may
     * not match what would be found in a specific viewpoint.
     *
     * @param dimension The dimension this property applies to.
     * @param type The property's type.
     * @return The property value or null if one was not found.
     */
    public Object getProperty(StructureDimension dimension, String type) {
        return getProperty(dimension, type, READ_THRU);
    }

    /**
     * Get the value of a property for this viewpoint. Properties are simple
     * name/value pairs. The value of the property is determined by the
     * property's class and is up to the application to determine how each
     * value is used.
     *
     * <p>The property value is determined by searching up the viewpoint
     * inheritance chain for the first value. If one is not found then null
     * is returned. Note that the value returned depends on the order the
     * viewpoint was configured, so a value found in a base viewpoint may
     * not match what would be found in a specific viewpoint.
     *
     * @param dimension The dimension this property applies to.
     * @param type The property's type.
     * @param readThru If true, the property is retrieved from the
     * base viewpoint when it is not set in the derived viewpoint.
     * @return The property value or null if one was not found.
     */
    public Object getProperty(StructureDimension dimension, String type, boolean readThru) {
        lockRead();
        try {
            Object property = getProperties(dimension).get(type);
            // Read-through recurses with the default READ_THRU, so a lookup can climb the whole
            // base chain, not just one level.
            if (property == null && base != null && readThru)
                property = base.getProperty(dimension, type);
            return property;
        }
        finally {
            unlock();
        }
    }

    /**
     * Return the section iterator for this dimension.
     *
     * @param dimension The dimension we need a section iterator for.
     * @return The section iterator for the dimension.
     */
    public SectionIterator getSectionIterator(StructureDimension dimension) {
        return (SectionIterator) getProperty(dimension, SECTIONITERATOR);
    }

    /**
     * Return the vector of sectioned dimensions in this viewpoint. Note that
     * every dimension that is not contained in any other side of the viewpoint
     * is contained in the sections vector.
     */
    public Vector getSections() {
        lockRead();
        try {
            // Returns the live vector, not a copy, so changes made to it bypass the lock and send
            // no reorder event.
            return sides[sides.length - 1];
        }
        finally {
            unlock();
        }
    }

    public Vector getSide(int side) {
        lockRead();
        try {
            return sides[side];
        }
        finally {
            unlock();
        }
    }

    /**
     * Create an array containing all the structure dimensions for all sides.
     */
    public String[][] getSides() {
        lockRead();
        try {
            String sideList[][] = new String[countSides()][];
            for (int s = 0;s < countSides();s++) {
                sideList[s] = new String[getSide(s).size()];
                for (int d = 0;d < sideList[s].length;d++) {
                    StructureDimension dim = (StructureDimension) getSide(s).elementAt(d);
                    sideList[s][d] = dim.getName();
                }
            }
            return sideList;
        }
        finally {
            unlock();
        }
    }

    /**
     * Return this viewpoint's structure.
     *
     * @return The viewpoint's structure.
     */
    public Structure getStructure() {
        return structure;
    }

    /**
     * Get the current view status for a dimension in this viewpoint. If the
     * viewpoint has a base viewpoint it asks the base for its view status. If
     * the base is null then it is assumed it inherits directly from the
     * Connection, so the view status is VIEW_DIMENSION plus any sections.
     *
     * @param forDim The dimension we want to get view status for.
     * @return The view status as given by the constants VIEW_DIMENSION and
     * SECTION_DIMENSION.
     */
    public int getViewStatus(StructureDimension forDim) {
        // View status is always decided at the root. The root combines the statuses from all
        // listening viewpoints and falls back to its own sections when none report one.
        if (base != null)
            return base.getViewStatus(forDim);
        else
            return getLocalViewStatus(forDim);
    }

    // Link viewpoint properties together.
    public void linkProperty(Viewpoint viewpoint, StructureDimension dimension, String type) {
        PropertyLink thisLink = PropertyLink.getLink(this, dimension, type);
        PropertyLink defLink = PropertyLink.getLink(viewpoint, dimension, type);

        // If neither side is linked, a new link joins both. If both are already linked, the two
        // links are merged.
        if (thisLink == null && defLink == null) {
            PropertyLink originalLink = new PropertyLink(dimension, type);

            originalLink.link(this);
            originalLink.link(viewpoint);
        }
        else if (thisLink == null)
            defLink.link(this);
        else if (defLink == null)
            thisLink.link(viewpoint);
        else
            thisLink.link(defLink);
    }

    /**
     * Lock the viewpoint for read access. Multiple readers are allowed, but
     * only a single writer is allowed. Multiple reader locking is done for
     * performance reasons.
     */
    public void lockRead() {
        // A derived viewpoint has no lock of its own and takes the root base's lock, so the whole
        // inheritance chain shares one reader/writer lock.
        if (base != null)
            base.lockRead();
        else
            lock.lockRead();
    }

    /**
     * Lock the viewpoint for write access. Multiple readers are allowed, but
     * only a single writer is allowed. Multiple reader locking is done for
     * performance reasons.
     */
    public void lockWrite() {
        if (base != null)
            base.lockWrite();
        else
            lock.lockWrite();
    }

    /**
     * Move a dimension from one location in the viewpoint to another. In the
     * case where a viewpoint is derived from a base viewpoint the dimension
     * is moved in the base viewpoint then the inheriting viewpoints order is
     * updated by the ordering strategy. This method is the same as calling
     * <code>moveDimensionTo(from, to, false)</code>.
     *
     * @param from The dimension to move
     * @param to The location to move it to
     * @see #moveDimensionTo
     */
    public void moveDimensionTo(DimensionPosition from, DimensionPosition to) {
        moveDimensionTo(from, to, false);
    }

    /**
     * Move a dimension from one location in the viewpoint to another. In the
     * case where a viewpoint is derived from a base viewpoint the dimension
     * is moved in the base viewpoint then the inheriting viewpoints order is
     * updated by the ordering strategy.
     *
     * <p>The <code>after</code> parameter is used when moving before or after
     * a 'To' dimension. If we need to move after a dimension we increment the
     * column position by one, so we don't insert before the dimension. This
     * allows us to append to the end of sides when only one display row or
     * column exists.
     *
     * @param from The dimension to move
     * @param to The location to move it to
     * @param after If true, indicates the move should be made after the 'To'
     * dimension instead of before it.
     * @see #moveDimensionTo
     */
    public void moveDimensionTo(DimensionPosition from, DimensionPosition to, boolean after) {
        if (ordering != null) {
            DimensionPosition newFrom = ordering.translate(this, from, base);
            DimensionPosition newTo = ordering.translate(this, to, base);
            base.moveDimensionTo(newFrom, newTo, after);
        }
        else {
            try {
                lockWrite();
                StructureDimension dim = getDimensionAt(from);
                // The dimension is removed before it is inserted, so when both positions are on
                // the same side and the target lies after the source, to.index refers to the
                // shortened side.
                getSide(from.side).removeElementAt(from.index);
                // When after is true, the insert lands one slot further on, which allows appending
                // at the end of a side.
                getSide(to.side).insertElementAt(dim, to.index + (after ? 1 : 0));
            }
            finally {
                unlock();
            }
            sendReorder();
        }
   }

    /**
     * Move a dimension from a side to the section area of this viewpoint. In
     * the case where a viewpoint is derived from a base viewpoint the
     * dimension is moved in the base viewpoint then the inheriting viewpoints
     * order is updated by the ordering strategy.
     *
     * @param from The position of the dimension to move.
     */
    public void moveDimensionToSections(DimensionPosition from) {
        if (ordering != null) {
            DimensionPosition newFrom = ordering.translate(this, from, base);
            base.moveDimensionToSections(newFrom);
        }
        else {
            try {
                lockWrite();
                StructureDimension dim = getDimensionAt(from);
                getSide(from.side).removeElementAt(from.index);
                // Moved dimensions become the first section, which is also the one
                // moveFirstSectionTo takes back out.
                getSections().insertElementAt(dim, 0);
            }
            finally {
                unlock();
            }
            sendReorder();
        }
    }

    /**
     * Move the first section in the viewpoint to a side position. This method
     * is the same as calling <code>moveFirstSectionTo(from, false)</code>.
     *
     * @param from The location to move it to.
     * @see #moveFirstSectionTo
     */
    // This is a move to the side, so the dimension pointed to will occupy the position passed.
    public void moveFirstSectionTo(DimensionPosition from) {
        moveFirstSectionTo(from, false);
    }

    /**
     * Move the first section in the viewpoint to a side position. Again, if
     * we need to move past a dimension, we can increment its position. See
     * <code>moveDimensionTo(dim1, dim2, flag)</code>.
     *
     * @param from The location to move it to.
     * @param after Flag indicating the move is to occur after the given
     * position instead of before.
     * @see #moveDimensionTo
     */
    public void moveFirstSectionTo(DimensionPosition from, boolean after) {
        if (ordering != null) {
            DimensionPosition newFrom = ordering.translate(this, from, base);
            base.moveFirstSectionTo(newFrom, after);
        }
        else {
            try {
                lockWrite();
                StructureDimension dim = (StructureDimension) getSections().elementAt(0);
                getSections().removeElementAt(0);
                getSide(from.side).insertElementAt(dim, from.index + (after ? 1 : 0));
            }
            finally {
                unlock();
            }
            sendReorder();
        }
    }

    /**
     * Map coordinates in viewpoint order to structure definition order.
     * Missing trailing coordinates are taken from the current sections.
     * Returns null if a dimension or its definition ordinal can't be found.
     */
    public int[] normalizeCoordinate(int coordinates[]) {
        lockRead();
        try {
            int dims = countDimensions();
            int newCoordinates[] = new int[dims];

            // Coordinates given in viewpoint order are stored at each dimension's definition
            // ordinal. For example, with viewpoint order [B,A] and ordinals B=1, A=0, {7,9}
            // becomes {9,7}.
            for (int i = 0;i < coordinates.length;i++) {
                StructureDimension dim = getDimensionAt(i);
                if (dim == null)
                    return null;

                int ordinal = dim.getDefinitionOrdinal();
                if (ordinal == -1)
                    return null;

                newCoordinates[ordinal] = coordinates[i];
            }
            // Positions past the given coordinates take the current value of that dimension's
            // section iterator.
            for (int i = coordinates.length;i < dims;i++) {
                StructureDimension dim = getDimensionAt(i);
                if (dim == null)
                    return null;

                int ordinal = dim.getDefinitionOrdinal();
                if (ordinal == -1)
                    return null;

                newCoordinates[ordinal] = getSectionIterator(dim).current();
            }
            return newCoordinates;
        }
        finally {
            unlock();
        }
    }

    /**
     * Normalize a tuple to the structure definition's ordering. This results
     * in the range vectors of the new tuple matching the structure definition
     * in ordering and in size.
     */
    public Tuple normalizeTuple(Tuple tuple) {
        lockRead();
        try {
            int dims = countDimensions();
            Tuple newTuple = new Tuple(dims);

            for (int i = 0;i < tuple.countDimensions();i++) {
                StructureDimension dim = getDimensionAt(i);
                if (dim == null)
                    return null;

                int ordinal = dim.getDefinitionOrdinal();
                if (ordinal == -1)
                    return null;

                newTuple.setRangeVector(ordinal,
                    new RangeVector(tuple.getRangeVector(i)));
            }
            // Missing trailing dimensions get a single range holding the section's current
            // position, so the result always has countDimensions() vectors.
            for (int i = tuple.countDimensions();i < dims;i++) {
                StructureDimension dim = getDimensionAt(i);
                if (dim == null)
                    return null;

                int ordinal = dim.getDefinitionOrdinal();
                if (ordinal == -1)
                    return null;

                RangeVector vect = newTuple.getRangeVector(ordinal);
                vect.add(getSectionIterator(dim).current(), true);
            }
            return newTuple;
        }
        finally {
            unlock();
        }
    }

    /**
     * Send a property change event from this viewpoint for a dimension.
     *
     * @param dimension a dimension in this viewpoint.
     * @param type the type of property that changed.
     */
    public void notifyPropertyChange(StructureDimension dimension, String type) {
        notifyPropertyChange(dimension, type, READ_THRU);
    }

    /**
     * Callers must hold the write lock on the shared chain lock. If the property is not set
     * locally, the event is raised from the base instead, so it reaches base listeners and then
     * comes back through viewpointPropertyChanged.
     */
    public void notifyPropertyChange(StructureDimension dimension, String type, boolean readThru) {
        if (getLock().isLockedForWrite() == false)
            throw new ViewpointRuntimeException("Notify without write lock");

        if (readThru && getProperties(dimension).get(type) == null && base != null)
            base.notifyPropertyChange(dimension, type);
        else
            sendPropertyChange(dimension, type);
    }

    /**
     * Return an enumeration of all the values for a given property type. The
     * viewpoint is asked for the set of all property values for the dim with
     * the given property type.
     *
     * @param type a property type
     * @return an enumeration of objects, each object an instance of the value
     * class for the given property type.
     */
    public Enumeration properties(StructureDimension dim, String type) {
        lockRead();

        try {
            return getProperties(dim).properties(type);
        }
        finally {
            unlock();
        }
    }

    /**
     * Read the configuration for a viewpoint from the given ConfigItem. The
     * configuration encompasses the geometry of the viewpoint. If the structure
     * for this viewpoint differs then an exception is thrown.
     *
     * @param item The configuration item.
     * @see #writeConfig
     */
    public void readConfig(ConfigItem item) {
        lockWrite();
        try {
            if (item == null)
                return;
            if (!item.getName().equals("Structure"))
                throw new IllegalArgumentException();

            // Count the side dimensions
            int dims[];
            ConfigItem structureItem = item;
            if (structureItem != null) {
                // Without a JavaViewpointSides entry, the worksheet describes exactly two sides,
                // sized by NumberOfRows and NumberOfColumns.
                ConfigItem jvsides = structureItem.firstElement("JavaViewpointSides");
                if (jvsides == null) {
                    dims = new int[2];
                    int rows = ((Integer) structureItem.firstElement("NumberOfRows").getParameter(0)).intValue();
                    int cols = ((Integer) structureItem.firstElement("NumberOfColumns").getParameter(0)).intValue();

                    dims[0] = rows;
                    dims[1] = cols;
                }
                else {
                    // Count the side dimensions
                    dims = new int[((Integer) jvsides.firstElement("NumberOfSides").getParameter(0)).intValue()];
                    int side = 0;
                    ConfigItem item2;
                    // Extra NumberOfSideDimensions entries beyond NumberOfSides are ignored. Sides
                    // with no entry keep a count of 0.
                    for (Enumeration elements = jvsides.elements("NumberOfSideDimensions");elements.hasMoreElements() && side < dims.length;) {
                        item2 = (ConfigItem) elements.nextElement();
                        dims[side++] = ((Integer) item2.getParameter(0)).intValue();
                    }
                }
            }
            else
                return;

            // Derived viewpoints listening here may need at least as many sides as the
            // configuration gives; otherwise reading is refused before any state changes.
            for (Enumeration elements = reorderListeners.elements();elements.hasMoreElements();) {
                Object obj = elements.nextElement();
                if (obj instanceof Viewpoint) {
                    Viewpoint viewpoint = (Viewpoint) obj;
                    if (viewpoint.countSides() > dims.length) {
                        throw new ViewpointRuntimeException("Not Enough Sides");
                    }
                }
            }

            // This discards the current sides; the listener check above is what keeps dependent
            // viewpoints from losing sides.
            clearSides(dims.length);
            Vector temp = (Vector) dimensions.clone();
            int dim = 0;
            int side = 0;
            for (Enumeration elements = item.elements("Dimension");elements.hasMoreElements();) {
                ConfigItem dimension = (ConfigItem) elements.nextElement();
                String dimName = (String) dimension.firstElement("Name").getParameter(0);

                StructureDimension structureDim;
                try {
                    structureDim = getDimension(dimName);
                } catch (NoSuchElementException e) {
                    // Dimensions named in the worksheet but missing from the structure are
                    // skipped.
                    continue;
                }

                if (side < countSides()) {
                    // Inserting at index 0 reverses the worksheet order. This matches writeConfig,
                    // which writes sides from last to first with ReverseVectorIterator.
                    getSide(side).insertElementAt(structureDim, 0);
                    dims[side]--;
                    // Once a side's count reaches 0 the next side is filled. A side whose count
                    // started at 0 never matches, so such a count makes later dimensions pile onto
                    // that side.
                    if (dims[side] == 0)
                        side++;
                }
                else
                    getSections().addElement(structureDim);

                temp.removeElement(structureDim);

                // Field List
                if (getProperty(structureDim, Viewpoint.FIELDLIST, NO_READ_THRU) != null) {
                    ConfigItem field = dimension.firstElement("ActiveField");
                    if (field != null) {
                        int fld = ((Integer) field.getParameter(0)).intValue();
                        SectionIterator iter = getSectionIterator(structureDim);
                        // An ActiveField at or past the field count is ignored, and the iterator
                        // keeps its position.
                        if (fld < structureDim.countFields()) {
                            iter.setPosition(fld);
                        }
                    }

                    FieldList fieldList = new FieldList(structureDim);
                    Enumeration enum2 = dimension.elements("Field");
                    while (enum2.hasMoreElements()) {
                        ConfigItem item2 = (ConfigItem) enum2.nextElement();
                        ConfigItem item3 = item2.firstElement("Name");
                        String fldName = (String) item3.getParameter(0);
                        int selected = ((Integer) item3.getParameter(2)).intValue();
                        // Parameter 2 of a Field's Name is 1 when the field is hidden; writeConfig
                        // writes 1 there for fields that are not visible. Those fields are removed
                        // from the full field list.
                        if (selected == 1) {
                            int fields = structureDim.getDFN(fldName);
                            if (fields == -1) {
                                // Names stored quoted or escaped are retried after unquoting.
                                fields = structureDim.getDFN(HolosStringUtils.unescapeQuotes(HolosStringUtils.removeQuotes(fldName)));
                            }
                            if (fields != -1)
                                fieldList.remove(fields);
                        }
                    }
                    setFieldList(structureDim, fieldList, false);

                }

                dim++;
            }

            // Dimensions not named in the worksheet go into the sections vector and also into
            // every side that is still empty.
            for (Enumeration elements = temp.elements();elements.hasMoreElements();) {
                StructureDimension dimension = (StructureDimension) elements.nextElement();

                for (int i = 0;i < sides.length;i++) {
                    if (sides[i].size() == 0 || i == sides.length - 1)
                        sides[i].addElement(dimension);
                }
            }
        }
        finally {
            unlock();
        }

        // Send a reorder event
        sendReorder();
    }

    /**
     * Remove the all listeners from this viewpoint.
     */
    public void removeAllListeners() {
        reorderListeners.removeAllElements();
        propertyListeners.removeAllElements();
    }

    /**
     * Remove a listener from this viewpoint that listens to viewpoint
     * property changed events.
     *
     * @param listener The listener object.
     */
    public void removePropertyListener(ViewpointPropertyChangeListener listener) {
        // Removes only the first registration of the listener. A listener added for several
        // dimensions or types needs one call per registration.
        for (Enumeration elements = propertyListeners.elements();elements.hasMoreElements();) {
            PropertyListenerInfo info = (PropertyListenerInfo) elements.nextElement();
            if (info.listener == listener) {
                propertyListeners.removeElement(info);
                return;
            }
        }
    }

    /**
     * Remove a viewpoint property from a dimension.
     *
     * @param dimension The dimension to search.
     * @param property The property to remove (see getProperty).
     * @see #getProperty
     */
    public void removeProperty(StructureDimension dimension, Object property) {
        String type;

        try {
            lockWrite();
            DimensionProperties props = getProperties(dimension);
            type = props.getType(property);
            props.remove(property);
        }
        finally {
            unlock();
        }

        sendPropertyChange(dimension, type);
    }

    /**
     * Remove a listener from this viewpoint that listens to viewpoint reorder
     * events.
     *
     * @param listener The listener object.
     */
    public void removeReorderListener(ViewpointReorderListener listener) {
        reorderListeners.removeElement(listener);
    }

    /**
     * Specify that this viewpoint inherits dimension ordering from a base
     * viewpoint and uses a given ordering strategy. The new dimension order
     * is determined by the ordering strategy.
     *
     * <p>This method may also be called a second time, to rearrange the
     * configuration geometry of the viewpoint.
     *
     * @param vp The viewpoint to base this viewpoint on. This may cause
     * exceptions in certain circumstances.
     * @param ordering The strategy to apply to the base viewpoint.
     * @exception ViewpointException This may happen because the base viewpoint does not have
     * enough dimensions to fill the ordering or because a dimension needed
     * by the strategy can't be found.
     */
    public void setBaseViewpoint(Viewpoint vp, OrderingStrategy ordering) throws ViewpointException {
        // The old base's listeners are removed under the old lock, before base and lock are
        // replaced. The lock taken here must be the one released, so base must not change inside
        // this block.
        try {
            lockWrite();
            if (base != null) {
                base.removeReorderListener(this);
                base.removePropertyListener(this);
            }
        }
        finally {
            unlock();
        }

        // A viewpoint taken off its base keeps the lock it shared, so a thread that locked through it
        // before (a listener's task) releases the lock it holds.
        ReadWriteLock shared = getLock();
        base = vp;
        this.ordering = ordering;
        if (base == null) {
            lock = shared;
        }
        else {
            // A derived viewpoint's lock is null, so lockRead, lockWrite and unlock must keep
            // deferring to the base while base is non-null.
            lock = null;
        }

        // This write lock is taken after the switch, so it belongs to the new base's chain, or to
        // the fresh lock when vp is null.
        try {
            lockWrite();
            if (base != null) {
                structure = base.getStructure();
                dimensions.removeAllElements();
                properties.removeAllElements();

                StructureDimension dim;
                for (Enumeration elements = base.dimensions();elements.hasMoreElements();) {
                    dim = (StructureDimension) elements.nextElement();
                    dimensions.addElement(dim);
                    properties.addElement(new DimensionProperties(this, dim));
                }

                // Every viewpoint keeps one extra DimensionProperties with a null dimension. It
                // holds viewpoint-wide properties such as CONNECT, and getProperties(null) finds
                // it.
                properties.addElement(new DimensionProperties(this, null));

                if (ordering != null)
                    ordering.order(base, this);
                else
                    defaultOrder();

                // Listen for reorders and property changes in the base viewpoint
                base.addReorderListener(this);
                base.addPropertyListener(null, ANY, this);
            }
            // This runs while the write lock is held, because notifyPropertyChange throws unless
            // the shared lock is write-locked.
            notifyPropertyChange(null, CONNECT, READ_THRU);
            sendReorder();
        }
        finally {
            unlock();
        }
    }

    public void setFieldList(StructureDimension dimension, FieldList fieldlist, boolean overrideValue) {
        setProperty(dimension, FIELDLIST, fieldlist, overrideValue);
    }

    /**
     * Set the field list for a dimension.
     *
     * @param dimension The dimension having its field list changed.
     * @param fieldList The new field list.
     */
    public void setFieldList(StructureDimension dimension, FieldList fieldList) {
        setProperty(dimension, FIELDLIST, fieldList);
    }


    /**
     * Set the value of a property for this viewpoint. Properties are simple
     * name/value pairs. The value of the property is determined by the
     * property's class and is up to the application to determine how each
     * value is used.
     *
     * <p>If readWritePriority is set and the property is not set locally,
     * the value is written to the base viewpoint instead.
     *
     * @param dimension The dimension this property applies to.
     * @param type The property's type.
     * @param property an object representing the value of the property.
     */
    public void setProperty(StructureDimension dimension, String type, Object property, boolean readWritePriority, boolean bQuiet) {
        boolean changed = false;

        try {
            lockWrite();
            DimensionProperties props = getProperties(dimension);
            // When readWritePriority is set, a value not set locally is written up the chain. The
            // local change flag stays false, so this viewpoint's listeners only hear of it through
            // the base's event being relayed to them.
            if (readWritePriority && props.get(type) == null && base != null)
                base.setProperty(dimension, type, property, WRITE_THRU);
            else {
                props.set(type, property);
                changed = true;
            }
        }
        finally {
            unlock();
        }

        // The event is sent after unlock, so listeners queued on the task thread can take the lock
        // themselves.
        if (changed && !bQuiet)
            sendPropertyChange(dimension, type);
    }

    public void setProperty(StructureDimension dimension, String type, Object property, boolean readWritePriority) {
        setProperty(dimension, type, property, readWritePriority, NOT_QUIET);
    }

    /**
     * Set the value of a property for this viewpoint. Properties are simple
     * name/value pairs. The value of the property is determined by the
     * property's class and is up to the application to determine how each
     * value is used.
     *
     * <p>If the property is not set locally, the value is written through
     * to the base viewpoint.
     *
     * @param dimension The dimension this property applies to.
     * @param type The property's type.
     * @param property an object representing the value of the property.
     */
    public void setProperty(StructureDimension dimension, String type, Object property) {
        setProperty(dimension, type, property, WRITE_THRU);
    }

    /**
     * Set the section iterator for a given dimension. The dimension must
     * exist in this viewpoint.
     *
     * @param dimension The dimension we are modifying.
     * @param iterator The dimension's new section iterator.
     */
    public void setSectionIterator(StructureDimension dimension, SectionIterator iterator, boolean writeThru) {
        setProperty(dimension, SECTIONITERATOR, iterator, writeThru);
    }

    public void setSectionIterator(StructureDimension dimension, SectionIterator iterator) {
        setSectionIterator(dimension, iterator, WRITE_THRU);
    }

    /**
     * Set the sides of this viewpoint.
     *
     * @param sideList an array of side arrays. Each array is the list of
     * dimensions specifying the names of the dimensions on the side. All the
     * dimensions in the viewpoint must be specified in this list of lists.
     * Sections can't be set using this method.
     */
    public void setSides(String sideList[][]) {
        Enumeration elements, elements2;

        // A derived viewpoint forwards geometry changes to its base; its own sides are rebuilt
        // later by the ordering strategy in viewpointReordered.
        if (ordering != null) {
            base.setSides(sideList);
            return;
        }

        try {
            lockWrite();

            // Can't remove sides if viewpoint listeners exist
            for (elements = reorderListeners.elements();elements.hasMoreElements();) {
                Object listener = elements.nextElement();
                if (listener instanceof Viewpoint) {
                    Viewpoint viewpoint = (Viewpoint) listener;
                    if (viewpoint.countSides() > sideList.length)
                        throw new ViewpointRuntimeException("Not Enough Sides");
                }
            }

            // Dispose old sides
            clearSides(sideList.length);

            // Clone all the dimensions in the viewpoint
            Vector temp = new Vector();
            for (elements = dimensions();elements.hasMoreElements();)
                temp.addElement(elements.nextElement());

            for (int i = 0;i < sideList.length;i++) {
                Vector side = getSide(i);

                for (int j = 0;j < sideList[i].length;j++) {
                    String sideName = sideList[i][j];

                    for (int k = 0;k < temp.size();k++) {
                        StructureDimension dimension = (StructureDimension) temp.elementAt(k);
                        // Matching here is case-sensitive, unlike getDimension. Names that are not
                        // found are skipped silently.
                        if (dimension.getName().equals(sideName)) {
                            side.addElement(dimension);
                            temp.removeElementAt(k);
                            break;
                        }
                    }
                }

                // An empty side takes the next unassigned dimension. If none are left,
                // temp.elementAt(0) throws ArrayIndexOutOfBoundsException while the sides are
                // already cleared.
                if (side.size() == 0) {
                    side.addElement(temp.elementAt(0));
                    temp.removeElementAt(0);
                }
            }

            for (elements2 = temp.elements();elements2.hasMoreElements();) {
                StructureDimension dimension = (StructureDimension) elements2.nextElement();
                getSections().addElement(dimension);
            }
        }
        finally {
            unlock();
        }

        // Send a reorder event
        sendReorder();
    }

    /**
     * Set the sides of this viewpoint.
     *
     * @param sideList a vector of side arrays. Each array is the list of
     * dimensions specifying the names of the dimensions on the side. All the
     * dimensions in the viewpoint must be specified in this list of lists.
     * Sections can't be set using this method.
     */
    public void setSides(Vector sideList) {
        Enumeration elements, elements2;

        if (ordering != null) {
            base.setSides(sideList);
            return;
        }

        try {
            lockWrite();

            // Can't remove sides if viewpoint listeners exist
            for (elements = reorderListeners.elements();elements.hasMoreElements();) {
                Object listener = elements.nextElement();
                if (listener instanceof Viewpoint) {
                    Viewpoint viewpoint = (Viewpoint) listener;
                    if (viewpoint.countSides() > sideList.size())
                        throw new ViewpointRuntimeException("Not Enough Sides");
                }
            }

            // Dispose old sides
            clearSides(sideList.size());

            // Clone all the dimensions in the viewpoint
            Vector temp = new Vector();
            for (elements = dimensions();elements.hasMoreElements();)
                temp.addElement(elements.nextElement());

            for (int i = 0;i < sideList.size();i++) {
                Vector side = getSide(i);
                Vector dimList = (Vector) sideList.elementAt(i);
                for (int j = 0;j < dimList.size();j++) {
                    StructureDimension dimension = (StructureDimension) dimList.elementAt(j);
                    side.addElement(dimension);
                    // Dimensions listed here that are not in this viewpoint are still added to the
                    // side.
                    temp.removeElement(dimension);
                }
            }

            // Whatever no side claimed becomes a section, keeping the rule that every dimension is
            // on exactly one side or in sections.
            for (elements2 = temp.elements();elements2.hasMoreElements();) {
                StructureDimension dimension = (StructureDimension) elements2.nextElement();
                getSections().addElement(dimension);
            }
        }
        finally {
            unlock();
        }

        // Send a reorder event
        sendReorder();
    }

    /**
     * Set this viewpoint's structure.
     *
     * @param structure The viewpoint's structure.
     */
    public void setStructure(Structure structure) throws ViewpointException {
        try {
            lockWrite();

            this.structure = structure;
            // The structure is locked before its dimensions are read, and is left locked.
            if (!structure.isLocked()) {
                structure.lock();
            }

            dimensions.removeAllElements();
            properties.removeAllElements();

            StructureDimension dims[] = structure.getDimensions();
            if (dims == null)
                throw new IllegalArgumentException();
            for (int i = 0;i < dims.length;i++) {
                dimensions.addElement(dims[i]);
                properties.addElement(new DimensionProperties(this, dims[i]));
            }

            // The null-dimension property group is added after the per-dimension groups, matching
            // setBaseViewpoint.
            properties.addElement(new DimensionProperties(this, null));

            // All dimensions start as sections with zero sides; callers such as init add sides
            // afterwards.
            defaultOrder();
            defaultProperties();
        }
        finally {
            unlock();
        }
    }

    /**
     * Enumerate the sides of the viewpoint. The enumerated items are vectors
     * which is a list of dimension in the side represented by the vector.
     */
    public Enumeration sides() {
        // Enumerates all side vectors, including the sections vector as the last element.
        ObjectArray objectArray = new ObjectArray(sides);
        return objectArray.elements();
    }

    /**
     * Swap two dimensions in the viewpoint. In the case where a viewpoint is
     * derived from a base viewpoint the dimension is moved in the base
     * viewpoint then the inheriting viewpoints order is updated by the
     * ordering strategy.
     *
     * @param dim1 The dimension to swap
     * @param dim2 The second dimension to swap
     */
    public void swapDimensionWith(DimensionPosition dim1, DimensionPosition dim2) {
        if (ordering != null) {
            DimensionPosition newDim1 = ordering.translate(this, dim1, base);
            DimensionPosition newDim2 = ordering.translate(this, dim2, base);
            base.swapDimensionWith(newDim1, newDim2);
        }
        else {
            try {
                lockWrite();
                Vector side1 = getSide(dim1.side);
                Vector side2 = getSide(dim2.side);
                StructureDimension temp = (StructureDimension) side1.elementAt(dim1.index);
                StructureDimension temp2 = (StructureDimension) side2.elementAt(dim2.index);
                // Both elements are read before either is written, so a swap within one side, or
                // with the same position, stays correct.
                side2.setElementAt(temp, dim2.index);
                side1.setElementAt(temp2, dim1.index);
            }
            finally {
                unlock();
            }
            sendReorder();
        }
    }

    // Unlink viewpoint properties, making them local.
    public void unlinkProperty(StructureDimension dimension, String type, boolean copyPropertyGroup) {
        PropertyLink link = PropertyLink.getLink(this, dimension, type);
        if (link != null) {
            // The current value, possibly shared through the link or inherited, is read before
            // unlinking so that it can be copied to this viewpoint.
            Object property = getProperty(dimension, type);

            link.unlink(this);

            if (copyPropertyGroup) {
                Object newProperty = cloneProperty(dimension, property);

                if (newProperty != null)
                    setProperty(dimension, type, newProperty);
            }
        }
    }

    /**
     * Unlock the viewpoint for read or write access.
     *
     * @see #lockRead
     * @see #lockWrite
     */
    public void unlock() {
        if (base != null)
            base.unlock();
        else
            lock.unlock();
    }

    /**
     * Write the configuration of this viewpoint back to a ConfigItem. The
     * configuration item should be initialized to a valid structure item
     * before passing it to this method.
     *
     * @param item The configuration item.
     * @see #readConfig
     */
    public void writeConfig(ConfigItem item) {
        if (structure != null) {
            ConfigItem ci = item.firstElement("Name", 2);
            ci.setParameterAt(new ConfigItem.QuotedString(structure.getName()), 0);
        }

        item.firstElement("NumberOfDimensions", 1).setParameterAt(new Integer(countDimensions()), 0);

        // The rows/columns form only records sides 0 and 1; the JavaViewpointSides entries below
        // hold the full side list.
        if (countSides() > 1) {
            ConfigItem rows = item.firstElement("NumberOfRows", 1);
            rows.setParameterAt(new Integer(getSide(0).size()), 0);

            ConfigItem cols = item.firstElement("NumberOfColumns", 1);
            cols.setParameterAt(new Integer(getSide(1).size()), 0);
        }

        // Clean out the current dimensions
        ConfigItem sides = item.firstElement("JavaViewpointSides", 1);
        ConfigItem sides2 = sides.firstElement("NumberOfSides", 1);
        sides2.setParameterAt(new Integer(countSides()), 0);
        sides.removeAll("NumberOfSideDimensions");
        for (int i = 0;i < countSides();i++) {
            ConfigItem sideDims2 = new ConfigItem("NumberOfSideDimensions");
            sideDims2.setParameterAt(new Integer(getSide(i).size()), 0);
            sides.addItem(sideDims2);
        }
        for (Enumeration sideEnum = sides();sideEnum.hasMoreElements();) {
            Enumeration dimEnum;
            Vector side = (Vector) sideEnum.nextElement();

            // Sides are written in reverse because readConfig inserts each dimension at index 0;
            // sections keep their forward order.
            if (side != getSections())
                dimEnum = new ReverseVectorIterator(side);
            else
                dimEnum = side.elements();
            for (;dimEnum.hasMoreElements();) {
                StructureDimension dim = (StructureDimension) dimEnum.nextElement();
                ConfigItem worksheetDim = item.findOrAdd(new ConfigItem.FindNamedItem("Dimension", dim.getName()), "Dimension");
                // Removing and re-adding each Dimension item moves it to the end, so item order
                // follows the viewpoint order written here.
                item.removeItem(worksheetDim);
                item.addItem(worksheetDim);
                ConfigItem dimItem = worksheetDim.firstElement("Name", 1);
                dimItem.setCommaSeparated(true);
                dimItem.defaultParameterAt(new ConfigItem.QuotedString(dim.getName()), 0);
                dimItem.defaultParameterAt(new Integer(0), 1);
                dimItem.defaultParameterAt(new Integer(0), 2);
                dimItem.defaultParameterAt(new Integer(120), 3);
                dimItem.defaultParameterAt("Y", 1);
                // ActiveField
                ConfigItem activeItem = worksheetDim.firstElement("ActiveField", 1);
                activeItem.setCommaSeparated(true);
                int position = getSectionIterator(dim).current();
                activeItem.setParameterAt(new Integer(position), 0);
                activeItem.setParameterAt(new ConfigItem.QuotedString(dim.getFieldName(position)), 1);

                FieldList fieldList = new FieldList(dim);
                fieldList.clear();

                DimensionIterator diter = dim.newIterator();
                for (int child = diter.firstChild();child != -1;child = diter.nextSibling()) {
                    fieldList.add(child);
                }

                FieldList visibleList = getFieldList(dim);
                // Only hidden fields get Field entries, with parameter 2 set to 1; readConfig
                // removes these from the visible list.
                for (int field = 0;field < dim.countFields();field++)
                    if (!visibleList.contains(field)) {
                        String name = dim.getFieldName(field);
                        ConfigItem fieldItem = worksheetDim.findOrAdd(new ConfigItem.FindNamedItem("Field", name), "Field");
                        // Name, type?, secondaryindex, fill?
                        dimItem = fieldItem.firstElement("Name", 1);
                        dimItem.setCommaSeparated(true);
                        dimItem.setParameterAt(new Integer(1), 2);
                        dimItem.defaultParameterAt(new ConfigItem.QuotedString(name), 0);
                        dimItem.defaultParameterAt(new ConfigItem.QuotedString(dim.getLongName(field)), 1);
                        dimItem.defaultParameterAt("N", 3);
                        // Parameter 4 marks whether the hidden field is a top-level child of the
                        // dimension.
                        dimItem.setParameterAt((fieldList.contains(field)) ?
                            "Y" : "N", 4);
                        dimItem.defaultParameterAt("N", 5);
                    }
            }
        }
    }

    /**
     * Called when this viewpoint's base viewpoint has been reordered.
     */
    public void viewpointReordered(ViewpointReorderEvent event) {
        // Only viewpoints with a strategy rebuild their order, under the write lock as
        // setBaseViewpoint does (a reader would see the sides cleared). Base and strategy are read
        // once: a detach (setBaseViewpoint(null, null)) on another thread may change them, and the
        // lock taken must be the one released. A ViewpointException from the strategy is swallowed
        // and listeners are still told of a reorder.
        Viewpoint from = base;
        OrderingStrategy strategy = ordering;
        if (strategy != null && from != null) {
            from.lockWrite();
            try {
                strategy.order(from, this);
            }
            catch (ViewpointException ex) {
            }
            finally {
                from.unlock();
            }
            sendReorder();
        }
    }


    /**
     * ViewpointPropertyChangeListener method. This is called when any
     * property change is detected in the base viewpoint. All listeners of
     * viewpoints that derive from this one receive this property change
     * notification.
     */
    public void viewpointPropertyChanged(ViewpointPropertyChangeEvent event) {
        // Relays base property events to this viewpoint's listeners, so derived viewpoints see
        // inherited changes.
        sendPropertyChange(event.getDimension(), event.getPropertyType());
    }

    /**
     * An internal method to add a side to a viewpoint. This creates a two
     * sided viewpoint if the viewpoint was initially single sided. Also,
     * the first dimension in the sections area is moved to the side. This
     * method is useful for quickly constructing a multi-sided viewpoint.
     */
    void addSide() throws ViewpointException {
        if (ordering != null) {
            if (ordering.canAddSides())
                base.addSide();
            else
                throw new ViewpointException("Cannot add more sides");
            return;
        }

        // Appends a side by pulling the first section out into a new side just before the sections
        // slot. The remaining sections become the new last vector.
        Vector save[] = sides;
        Vector newSides[] = new Vector[save.length + 1];
        // Copies only the real sides; the old sections vector, which is the last one, is rebuilt
        // below.
        System.arraycopy(save, 0, newSides, 0, save.length - 1);
        Enumeration elements = getSections().elements();
        Vector side = new Vector();
        if (elements.hasMoreElements())
            side.addElement(elements.nextElement());
        // With no sections left, no dimension can fill a new side.
        if (side.size() == 0)
            throw new ViewpointException("Not enough dimensions to fill sides");
        newSides[newSides.length - 2] = side;

        side = new Vector();
        while (elements.hasMoreElements())
            side.addElement(elements.nextElement());
        newSides[newSides.length - 1] = side;
        sides = newSides;

        sendReorder();
    }

    // Reset the side structure to empty
    void clearSides(int side) {
        // The sides array always holds one more vector than the side count; the last slot is the
        // sections area. clearSides(2) gives three vectors: side 0, side 1 and sections.
        sides = new Vector[side + 1];
        for (int i = 0;i <= side;i++)
            sides[i] = new Vector();
    }

    // Initialize the viewpoint
    protected void init() {
        base = null;
        ordering = null;
        properties = new Vector();
        dimensions = new Vector();
        lock = new ReadWriteLock();
        reorderListeners = new Vector();
        propertyListeners = new Vector();
    }

    protected void init(Connection conn, Structure struct, ConfigItem config) throws ViewpointException {
        try {
            lockWrite();
            String structName;
            ConfigItem structureDef = null;
            if (config != null) {
                if (!config.getName().equals("Worksheet"))
                    throw new IllegalArgumentException();

                structureDef = config.firstElement("Structure");
            }

            if (structureDef == null) {
                // Use the default startup values.
                if (struct != null)
                    setStructure(struct);
                else
                    setStructure(conn.getStructure());

                // Start with two sides.
                addSide();
                addSide();

                StructureDimension sectionDim = null;
                StructureDimension stackedDim = null;
                Enumeration dimEnum = dimensions();
                while (dimEnum.hasMoreElements()) {
                    StructureDimension dim = (StructureDimension) dimEnum.nextElement();
                    // Class 2 and class 5 dimensions are swapped to the head of sides 0 and 1. The
                    // loop stops once both are found; otherwise the last match of each class wins.
                    if (dim.getDimClass() == 2)
                        sectionDim = dim;
                    else if (dim.getDimClass() == 5)
                        stackedDim = dim;

                    if (stackedDim != null && sectionDim != null)
                        break;
                }

                if (sectionDim != null)
                    swapDimensionWith(new DimensionPosition(0, 0), getPosition(sectionDim));
                if (stackedDim != null)
                    swapDimensionWith(new DimensionPosition(1, 0), getPosition(stackedDim));

                // Position each section iterator at the dimension's last child
                dimEnum = dimensions();
                while (dimEnum.hasMoreElements()) {
                    StructureDimension dim = (StructureDimension) dimEnum.nextElement();
                    int version = 0;
                    DimensionIterator iter = dim.newIterator();
                    // Each section iterator starts at the dimension's last child.
                    version = iter.lastChild();
                    getSectionIterator(dim).setPosition(version);
                }
            }
            else {
                structName = (String) structureDef.firstElement("Name").getParameter(0);
                if (struct != null)
                    setStructure(struct);
                else
                    setStructure(conn.getStructure(structName));

                readConfig(structureDef);
            }
        }
        finally {
            unlock();
        }
    }

    // Initialize a viewpoint from another viewpoint
    protected void init(Viewpoint viewpoint) throws ViewpointException {
        if (viewpoint.base != null)
            setBaseViewpoint(viewpoint.base, viewpoint.ordering);
        else
            setStructure(viewpoint.getStructure());

        // clearSides is given the side count, not the vector count, so the loop below runs
        // countSides() + 1 times and also copies the sections vector.
        clearSides(viewpoint.countSides());

        for (int side = 0;side < countSides() + 1;side++) {
            Vector viewpointSide = viewpoint.getSide(side);
            Vector ourSide = getSide(side);
            for (Enumeration elements = viewpointSide.elements();elements.hasMoreElements();)
                ourSide.addElement((StructureDimension) elements.nextElement());
        }

        DimensionProperties propertyGroup;
        // Properties are deep-copied through cloneProperty. Values that cannot be cloned come back
        // as null and are dropped rather than shared.
        for (Enumeration elements = viewpoint.properties.elements();elements.hasMoreElements();) {
            propertyGroup = (DimensionProperties) elements.nextElement();
            for (Enumeration elements2 = propertyGroup.properties(null);elements2.hasMoreElements();) {
                Object property = elements2.nextElement();
                String type = propertyGroup.getType(property);
                StructureDimension dimension = propertyGroup.getDimension();
                Object newProperty = cloneProperty(dimension, property);
                if (newProperty != null)
                    addProperty(dimension, type, newProperty);
            }
        }
    }

    /**
     * A SectionIterator is rebuilt against this viewpoint and keeps the source's current position.
     * Other Cloneable values are cloned reflectively; on failure null is returned and the property
     * is omitted.
     */
    private Object cloneProperty(StructureDimension dimension, Object property) {
        Object newProperty = null;
        if (property instanceof String)
            newProperty = new String((String) property);
        else if (property instanceof SectionIterator) {
            newProperty = new SectionIterator(this, dimension);
            ((SectionIterator) newProperty).setPosition(((SectionIterator) property).current());
        }
        else if (property instanceof Cloneable)
            try {
                // The clone is called reflectively because Object.clone is protected; a Cloneable
                // class without a public clone ends up in the catch.
                newProperty = property.getClass().getMethod("clone", null).invoke(property, null);
            } catch (Exception ex) {
                DebugUtils.println(this, "Can't clone: " + property.getClass().getName());
            }

        return newProperty;
    }

    // Set up the default ordering for the viewpoint
    private void defaultOrder() {
        // Zero sides: everything is in the single sections vector.
        clearSides(0);
        Enumeration elements = dimensions();
        while (elements.hasMoreElements()) {
            StructureDimension dim = (StructureDimension) elements.nextElement();
            getSections().addElement(dim);
        }
    }

    // Set up the default properties
    private void defaultProperties() {
        for (Enumeration elements = dimensions();elements.hasMoreElements();) {
            StructureDimension dimension = (StructureDimension) elements.nextElement();

            setFieldList(dimension, new FieldList(dimension), false);
            SectionIterator iter = new SectionIterator(this, dimension);
            setSectionIterator(dimension, iter, false);
            // The iterator is placed on its first position only after it is stored as the
            // property.
            iter.setToFirst();
        }
    }

    private int getLocalViewStatus(StructureDimension forDim) {
        int status = 0;
        Enumeration elements = reorderListeners.elements();
        while (elements.hasMoreElements()) {
            Object listener = elements.nextElement();
            if (listener instanceof Viewpoint) {
                Viewpoint viewpoint = (Viewpoint) listener;
                status |= viewpoint.getLocalViewStatus(forDim);
            }
        }
        // With no derived viewpoint, a dimension is either a section or in view.
        if (status == 0) {
            if (getSections().contains(forDim))
                status = SECTION_DIMENSION;
            else
                status = VIEW_DIMENSION;
        }
        return status;
    }

    /**
     * Walks to the root of the base chain, since only the root owns a ReadWriteLock.
     */
    private ReadWriteLock getLock() {
        if (base != null)
            return base.getLock();
        else
            return lock;
    }

    /**
     * Matches by reference, not equals. An unknown dimension throws NoSuchElementException, which
     * setProperty, getProperty and the other callers pass on.
     */
    private DimensionProperties getProperties(StructureDimension dimension) {
        DimensionProperties props;
        for (Enumeration elements = properties.elements();elements.hasMoreElements();) {
            props = (DimensionProperties) elements.nextElement();
            if (props.getDimension() == dimension)
                return props;
        }
        throw new NoSuchElementException();
    }

    /**
     * A "link_" prefix marks an event caused by a property link. The prefix is stripped for
     * listeners, and the link task is not queued again, which stops linked viewpoints from
     * notifying each other in an endless loop.
     */
    private void sendPropertyChange(StructureDimension dimension, String type) {
        boolean linked = false;

        if (type.startsWith(LINK)) {
            linked = true;
            type = type.substring(LINK.length());
        }

        ViewpointPropertyChangeEvent event = new ViewpointPropertyChangeEvent(this, dimension, type);

        PropertyListenerInfo info;
        for (Enumeration elements = propertyListeners.elements();elements.hasMoreElements();) {
            info = (PropertyListenerInfo) elements.nextElement();
               // A listener registered with a null dimension or the type ANY receives every
               // matching event.
               if (info.wantsEvent(event.getDimension(), event.getPropertyType()))
                OCCATaskThread.queueTask(new PropertyEventTask(event, info.listener));
        }

        if (linked == false) {
            PropertyLink link = PropertyLink.getLink(this, event.getDimension(), event.getPropertyType());
            if (link != null)
                OCCATaskThread.queueTask(new PropertyLinkTask(link));
        }
    }

    private void sendReorder() {
        ViewpointReorderEvent event = new ViewpointReorderEvent(this);
        for (Enumeration elements = reorderListeners.elements();elements.hasMoreElements();) {
            ReorderEventTask task = new ReorderEventTask(event, (ViewpointReorderListener) elements.nextElement());
            OCCATaskThread.queueTask(task);
        }
    }
}
