/*
 * Holds a CrystalInfoServices reference through ReferenceHolder and registers the interface's
 * class name with it. set_ref passes along the inherited type, and get_ref casts the inherited ref
 * back.
 */
package GarbeVio;

import jacorb.Orb.ReferenceHolder;

/**
 * Holder class for CrystalInfoServices
 */
public class CrystalInfoServicesHolder
    extends ReferenceHolder
{
    /** Provides a typecode/class mapping */
    public CrystalInfoServices       type_marker;

    public CrystalInfoServicesHolder() {
        super("GarbeVio.CrystalInfoServices");
    }

    public CrystalInfoServicesHolder(CrystalInfoServices s) {
        super(s, "GarbeVio.CrystalInfoServices");
    }

    public void set_ref(CrystalInfoServices s)
    {
        super.set_ref(s, type);
    }

    public CrystalInfoServices get_ref()
    {
      return (CrystalInfoServices) ref;
    }
}
