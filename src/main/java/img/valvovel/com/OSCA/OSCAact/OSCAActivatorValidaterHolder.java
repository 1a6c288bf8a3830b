/*
 * Holds a validator reference in the inherited ref field, registered under the interface's Java
 * name, and casts it back to the interface on read.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceHolder;

public class OSCAActivatorValidaterHolder extends ReferenceHolder
{ 
    public OSCAActivatorValidaterHolder()
    {
        super("img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater");
    }
        
    public OSCAActivatorValidaterHolder (OSCAActivatorValidater init)
    {
        super(init,"img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater"); 
    }
    
    public void set_ref( OSCAActivatorValidater value)
    {
        super.set_ref(value,type);
    }
    
    public OSCAActivatorValidater get_ref()
    {
        // The cast means a ref of another type stored through the base class fails here with
        // ClassCastException.
        return (OSCAActivatorValidater)ref;
    }
    
    public OSCAActivatorValidater type_marker;
}
