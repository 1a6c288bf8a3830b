package com.valvovel.img.occa.model.attributes;

//Not for general use.  This is just a wrapper for passing two cas's

class MergedKey {
    
    /**
     * Neither field is checked for null; MergedComparator dereferences both.
     */
    CAS cas1;
    CAS cas2;
    
    public MergedKey(CAS c1, CAS c2)
    {
        cas1 = c1;
        cas2 = c2;
    }
}
