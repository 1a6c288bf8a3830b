package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the aggregation flags and the string rights
 * of a cache load result.
 */
public final class AdmLoadCacheStringOutStruct implements IDLEntity
{
    public boolean AggregateParentObject;
    public boolean AggregateParentGroup;
    /**
     * The array is stored by reference, not copied; the helper marshals it through SeqNamesHelper.
     */
    public String Right[];
    public AdmLoadCacheStringOutStruct () { }
    public AdmLoadCacheStringOutStruct (
        boolean AggregateParentObject,
        boolean AggregateParentGroup,
        String Right[])
    {
        this.AggregateParentObject = AggregateParentObject;
        this.AggregateParentGroup = AggregateParentGroup;
        // Stores the caller's array itself, so later changes to it show through this struct.
        this.Right = Right;
    }
} // AdmLoadCacheStringOutStruct
