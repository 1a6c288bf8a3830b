/*
 * Holds an OSCAProcessor reference for out parameters, passing the interface's class name to the
 * superclass as its type.
 */
package img.valvovel.com.OSCA.OSCAp;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAProcessorOutHolder
    extends ReferenceOutHolder
{
    public OSCAProcessor type_marker;

    public OSCAProcessorOutHolder ()
    {
        super( "img.valvovel.com.OSCA.OSCAp.OSCAProcessor" );
    }    

    public OSCAProcessorOutHolder (OSCAProcessor initial)
    {
        super( initial,  "img.valvovel.com.OSCA.OSCAp.OSCAProcessor" );
    }   

    public void set_ref (OSCAProcessor initial)
    {
        // Reuses the type name the superclass stored at construction, so callers only supply the
        // reference.
        super.set_ref( initial, type );
    } 

    public OSCAProcessor get_ref ()
    {
        return (OSCAProcessor) ref;
    }

}
