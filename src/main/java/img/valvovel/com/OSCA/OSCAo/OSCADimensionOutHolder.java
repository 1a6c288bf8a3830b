/*
 * Holds an OSCADimension reference for an out parameter: it passes the type name to
 * ReferenceOutHolder and casts the stored ref back to OSCADimension on read.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OSCADimensionOutHolder extends ReferenceOutHolder
{
    public OSCADimension type_marker;

    public OSCADimensionOutHolder()
    {
       super("img.valvovel.com.OSCA.OSCAo.OSCADimension");
    }

    public OSCADimensionOutHolder( OSCADimension init )
    {
        super( init, "img.valvovel.com.OSCA.OSCAo.OSCADimension");
    }

    public void set_ref( OSCADimension init )
    {
       super.set_ref( init, type );
    }

    public OSCADimension get_ref()
    {
       return (OSCADimension)ref;
    }
}
