/*
 * Has the same shape as the plain holder, built on ReferenceOutHolder, and keeps the validator
 * reference in the inherited ref field under the interface's Java name.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAActivatorValidaterOutHolder extends ReferenceOutHolder
{ 
    public OSCAActivatorValidaterOutHolder()
    {
        super("img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater");
    }
        
    public OSCAActivatorValidaterOutHolder (OSCAActivatorValidater init)
    {
        super(init, "img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater"); 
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
