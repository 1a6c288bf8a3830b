package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the aggregation flags and the reason code
 * of a right info result.
 */
public final class AdmRightInfoOutStruct implements IDLEntity
{
    public boolean AggregateParentObject;
    public boolean AggregateParentGroup;
    /**
     * Carried as an unsigned 32-bit value; codes above 2147483647 appear negative.
     */
    public int Reason;
    public AdmRightInfoOutStruct () { }
    public AdmRightInfoOutStruct (
        boolean AggregateParentObject,
        boolean AggregateParentGroup,
        int Reason)
    {
        this.AggregateParentObject = AggregateParentObject;
        this.AggregateParentGroup = AggregateParentGroup;
        this.Reason = Reason;
    }
} // AdmRightInfoOutStruct
