package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the aggregation flags and the minimum and maximum
 * DWORD right of a cache load result.
 */
public final class AdmLoadCacheDWordOutStruct implements IDLEntity
{
    /**
     * The two right values travel as unsigned 32-bit integers but are kept in signed Java ints.
     */
    public boolean AggregateParentObject;
    public boolean AggregateParentGroup;
    /**
     * A wire value above 2147483647 appears negative here, e.g. 4294967295 reads as -1.
     */
    public int MinRight;
    public int MaxRight;
    /**
     * Leaves both flags false and both rights zero until filled.
     */
    public AdmLoadCacheDWordOutStruct () { }
    public AdmLoadCacheDWordOutStruct (
        boolean AggregateParentObject,
        boolean AggregateParentGroup,
        int MinRight,
        int MaxRight)
    {
        this.AggregateParentObject = AggregateParentObject;
        this.AggregateParentGroup = AggregateParentGroup;
        this.MinRight = MinRight;
        this.MaxRight = MaxRight;
    }
} // AdmLoadCacheDWordOutStruct
