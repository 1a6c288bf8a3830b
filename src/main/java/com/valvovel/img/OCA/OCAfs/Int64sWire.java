/*
 * IDL struct holding two ints, MS and LS, which its helpers marshal.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.portable.IDLEntity;

public final class Int64sWire implements IDLEntity {
    public int MS;
    public int LS;

    public Int64sWire() { }

    public Int64sWire(int MS, int LS)
    {
        this.MS = MS;
        this.LS = LS;
    }
}
