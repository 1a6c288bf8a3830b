package com.valvovel.img.occa.viewpoint;

import com.valvovel.img.occa.model.StructureDimension;

/**
 ****************************************************************************
 * Reports changes to a viewpoint datastructure.  One property changes event
 * represents one change to one property for one dimension.
 * @see Viewpoint
 */
public class ViewpointPropertyChangeEvent
{
    /**
     ********************************************************************
     * Constructor
     * @param source The viewpoint that the event is coming from.
     * @param dimension the dimension that the property changed action
     * applies to.
     * @param ptype the name of the changed property.
     */
    public ViewpointPropertyChangeEvent(Viewpoint source,
                                        StructureDimension dimension,
                                        String ptype)
    {
        this.source = source;
        this.dimension = dimension;
        this.propType = ptype;
    }

    /**
     ********************************************************************
     * Get source of the event.
     * @return Viewpoint object registered to this event.
     */
    public Viewpoint getSource()
    { return source; }

    /**
     ********************************************************************
     * Get dimension object which was affected by this event.
     * @return StructureDimension of the source of this event.
     */
    public StructureDimension getDimension()
    { return dimension; }

    /**
     ********************************************************************
     * Get property type that this event represents.
     * @return property type that this event represents.
     */
    public String getPropertyType()
    { return propType; }

    /**
     ********************************************************************
     * toString
     */
    public String toString()
    {
        // Prints "null" for the dimension when the event has no dimension.
        String dimstr = "null";
        if (this.dimension != null)
            dimstr = this.dimension.getName();

        // Example output: ViewpointPropertyChangeEvent(Region,section) for dimension "Region" and
        // property "section".
        return "ViewpointPropertyChangeEvent("
            + dimstr
            + ","
            + this.propType
            + ")";
    }

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private Viewpoint source;
    private String propType;
    private StructureDimension dimension;
}
