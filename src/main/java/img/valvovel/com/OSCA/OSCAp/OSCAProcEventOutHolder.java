/*
 * Holds an OSCAProcEvent reference for out parameters, giving the superclass the interface's class
 * name as its type.
 */
package img.valvovel.com.OSCA.OSCAp;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAProcEventOutHolder
    extends ReferenceOutHolder
{
    public OSCAProcEvent type_marker;

    public OSCAProcEventOutHolder ()
    {
        super( "img.valvovel.com.OSCA.OSCAp.OSCAProcEvent" );
    }    

    public OSCAProcEventOutHolder (OSCAProcEvent initial)
    {
        super( initial,  "img.valvovel.com.OSCA.OSCAp.OSCAProcEvent" );
    }   

    public void set_ref (OSCAProcEvent initial)
    {
        // Reuses the type name the superclass stored at construction, so callers only supply the
        // reference.
        super.set_ref( initial, type );
    } 

    public OSCAProcEvent get_ref ()
    {
        return (OSCAProcEvent) ref;
    }

}
