package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;
import com.valvovel.img.occa.model.StructureDimension;

import java.util.Locale;
import java.util.ResourceBundle;

/** A sort class for axis field names.  Calculates the sort keys in
 *  calculate and caches them in the filter context for the ensuing
 *  compare calls.
 */
public class NameSort
implements FieldSort {
    int direction = 0;
    int flags;
    int priority = 0;
    double value;
    
    /** Construct the default ascending name sort. */
    public NameSort() {}
    
    boolean longNames = false;
    
    /** Qualify the default constructor as to which names to use. */
    public NameSort(int direction, boolean longNames) {
        this();
        this.direction =  direction;
        this.longNames = longNames;
    }
    
    /**
     * Sets the direction attribute of the NameSort object
     *
     * @param  direction The new direction value
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
    
    /**
     * Gets the direction attribute of the NameSort object
     *
     * @return  The direction
     */
    public int getDirection() {
        return direction;
    }
    
    /**
     * Gets the priority attribute of the NameSort object
     *
     * @return  The priority
     */
    public int getPriority() {
        return priority;
    }
    
    /**
     * Sets the priority attribute of the NameSort object
     *
     * @param  priority The new priority value
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public final static boolean LONGNAMES = true;
    public final static boolean SHORTNAMES = false;
    
    /** Collect the names of the viewpoint's fields of a dimension and
     *  store them in the filter context as the sort keys.  With long names,
     *  fields without a long name fall back to their field name.
     *  @param context the filter context that receives the keys
     *  @param dimension the dimension whose fields are sorted
     */
    public void calculate(FilterContext context, StructureDimension dimension) {
        // The array is sized by every field of the dimension and indexed by field id, so slots for
        // fields outside the viewpoint's list stay null.
        String[] values = new String[dimension.countFields()];
        RangeVector dfns = new RangeVector(context.getViewpoint().getFieldList(dimension));
        FieldIterator dfni = dfns.newIterator();
        if (longNames) {
            BlockQuery names = dimension.getLongNames(dfns.toIntArray());
            RangeVector neednames = new RangeVector();
            // Blocks from the query arrive in the same order as the iterator yields ids, so each
            // block element is paired with the next id.
            while (dfni.hasMoreForward()) {
                Object[] block = names.next();
                for (int i = 0; i < block.length; i = i + 1) {
                    int id = dfni.advance();
                    values[id] = (String) block[i];
                    if (block[i] == null) {
                        // Fields with no long name are collected here and given their field name
                        // in a second query below.
                        neednames.add(id, true);
                    }
                }
            }
            int totalItems = neednames.countItems();
            if (totalItems > 0) {
                int[] needsFieldNames = neednames.toIntArray();
                dfni = new RangeVectorIterator(needsFieldNames);
                names = dimension.getFieldNames(needsFieldNames);
                Object[] block;
                // Steps by whole blocks; the count reaches totalItems once every collected id has
                // had a name written.
                for (int i = 0; i < totalItems; i = i + block.length) {
                    block = names.next();
                    for (int j = 0; j < block.length; j = j + 1) {
                        // Field names have their quotes removed; long names are stored as
                        // returned.
                        values[dfni.advance()] = HolosStringUtils.removeQuotes((String) block[j]);
                    }
                } // for - blocks
            } // if - needed any secondary
        } else { // short names
            BlockQuery names = dimension.getFieldNames(dfns.toIntArray());
            while (dfni.hasMoreForward()) {
                Object[] block = names.next();
                for (int i = 0; i < block.length; i = i + 1) {
                    values[dfni.advance()] = HolosStringUtils.removeQuotes((String) block[i]);
                }
            } // for - blocks
        } // if - long names
        // Keyed by this sort object, so several sorts can keep their keys in one context side by
        // side.
        context.setExtra(this, values);
    }
    
    /**
     * Compares cached keys by field id; calculate must have run on the same context first, or the
     * cast and lookup find no keys.
     */
    public int compare(FilterContext context, StructureDimension dimension, int i, int j) {
        String[] values = (String[]) context.getExtra(this);
        int result = values[i].compareTo(values[j]);
        // Collapses the string difference to -1, 0 or 1 so that negating it for descending order
        // stays in range.
        int encodedResult = 0;
        if (result > 0) encodedResult = 1;
        else if (result < 0) encodedResult = -1;
        // direction 1 is descending
        if (direction == 1)  encodedResult = -encodedResult;
        return encodedResult;
    }
    
    public String toString() {
        // The bundle is looked up on each call, in the default locale at that time.
        ResourceBundle s_info = ResourceBundle.getBundle("com.valvovel.img.occa.viewsupport.ViewSupportResources", 
            Locale.getDefault());
        // Any direction other than 0 is reported as descending, though compare reverses only for
        // 1.
        if (direction == 0) {
            if (longNames) return s_info.getString("ascendingLong");
            else return s_info.getString("ascendingShort");
        } else {
            if (longNames) return s_info.getString("descendingLong");
            else return s_info.getString("descendingShort");
        }
    }
    
}
