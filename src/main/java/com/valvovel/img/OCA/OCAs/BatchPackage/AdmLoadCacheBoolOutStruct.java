package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the aggregation flags and the boolean right
 * of a cache load result.
 */
public final class AdmLoadCacheBoolOutStruct implements IDLEntity
{
    /**
     * Field order matters: the helper reads and writes these three booleans in exactly this
     * declared order.
     */
    public boolean AggregateParentObject;
    public boolean AggregateParentGroup;
    public boolean Right;
    /**
     * Leaves all three flags false; the helper's read fills them from the stream.
     */
    public AdmLoadCacheBoolOutStruct () { }
    public AdmLoadCacheBoolOutStruct (
        boolean AggregateParentObject,
        boolean AggregateParentGroup,
        boolean Right)
    {
        this.AggregateParentObject = AggregateParentObject;
        this.AggregateParentGroup = AggregateParentGroup;
        this.Right = Right;
    }
} // AdmLoadCacheBoolOutStruct
