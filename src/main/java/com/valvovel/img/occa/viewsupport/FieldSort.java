package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.occa.model.StructureDimension;

/**
 * a FieldSort defines an ordering for any two fields (DFNs) in a dimension.
 * The compare method must be defined for two DFNs in a dimension.  Compare
 * relies on the calculate() method being called before any calls to compare()
 * are made. A FieldSort has a priority (integer) and a
 * direction (one of ASCENDING or DESCENDING). FieldSorts are typically
 * used by FieldDrawOrder subclasses to order fields for display.
 *
 * @see FieldDrawOrder
 */
public interface FieldSort
{
    public static final int ASCENDING = 0;
    public static final int DESCENDING = 1;
    
    void calculate(FilterContext context, StructureDimension dimension);
    /**
     * A negative result puts dfn1 first. A sort loop may call this many times, so it should use
     * values prepared by calculate.
     */
    int compare(FilterContext context, StructureDimension dimension, int dfn1, int dfn2);
    int getPriority();
    void setPriority(int priority);
    int getDirection();
    void setDirection(int direction);
}
