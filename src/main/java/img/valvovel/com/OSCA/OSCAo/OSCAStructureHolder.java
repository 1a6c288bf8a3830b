/*
 * Holds an OSCAStructure reference in a ReferenceHolder tagged with the interface's type name
 * string. set_ref stores the value through the base class along with its type, and get_ref casts
 * the base's ref back to OSCAStructure.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceHolder;

public class OSCAStructureHolder
    extends ReferenceHolder
{
    public OSCAStructureHolder()
    {
        super("img.valvovel.com.OSCA.OSCAo.OSCAStructure");
    }

    public OSCAStructureHolder( OSCAStructure val)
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
