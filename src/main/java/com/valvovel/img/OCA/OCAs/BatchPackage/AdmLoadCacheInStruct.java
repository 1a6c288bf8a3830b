package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds the right, group and object that identify
 * a cache load request.
 */
public final class AdmLoadCacheInStruct implements IDLEntity
{
    /**
     * Encoded through RIGHTHelper, not as a plain int, so its wire form follows that helper.
     */
    public int RightID;
    /**
     * The three strings travel as wide strings; the helper writes them without a null check.
     */
    public String GroupID;
    public String ObjectID;
    public String ObjectType;
    public AdmLoadCacheInStruct () { }
    public AdmLoadCacheInStruct (
        int RightID,
        String GroupID,
        String ObjectID,
        String ObjectType)
    {
        this.RightID = RightID;
        this.GroupID = GroupID;
        this.ObjectID = ObjectID;
        this.ObjectType = ObjectType;
    }
} // AdmLoadCacheInStruct
