/*
 * Same as the in/out holder, but built on ReferenceOutHolder: it keeps an OSCAStructure reference
 * under the interface's type name. set_ref passes the value and type to the base class, and
 * get_ref casts the stored ref back.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAStructureOutHolder
    extends ReferenceOutHolder
{
    public OSCAStructureOutHolder()
    {
        super("img.valvovel.com.OSCA.OSCAo.OSCAStructure");
    }

    public OSCAStructureOutHolder( OSCAStructure val)
    {
        super(val,"img.valvovel.com.OSCA.OSCAo.OSCAStructure");
    }

    public void set_ref( OSCAStructure val)
    {
        super.set_ref(val,type);
    }

    public OSCAStructure get_ref()
    {
        return (OSCAStructure)ref;
    }

    public OSCAStructure type_marker;
}
