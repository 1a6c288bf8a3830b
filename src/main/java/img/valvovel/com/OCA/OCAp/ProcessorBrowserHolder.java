/*
 * Holds a ProcessorBrowser reference for an in-out argument: the base class stores it under the
 * type name given to the constructor, and get_ref casts the stored ref back.
 */
package img.valvovel.com.OCA.OCAp;

public class ProcessorBrowserHolder extends jacorb.Orb.ReferenceHolder
{
    public  ProcessorBrowser type_marker;
    public ProcessorBrowserHolder(){
            super("img.valvovel.com.OCA.OCAp.ProcessorBrowser");
    }
    public ProcessorBrowserHolder(ProcessorBrowser obj){
            super(obj,"img.valvovel.com.OCA.OCAp.ProcessorBrowser");
    }
    public void set_ref(ProcessorBrowser obj){
	super.set_ref(obj,type);
    }
    public ProcessorBrowser get_ref(){
	return (ProcessorBrowser)ref;
    }
}
