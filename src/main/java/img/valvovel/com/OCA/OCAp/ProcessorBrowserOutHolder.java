/*
 * Out-argument counterpart of the ProcessorBrowser holder, storing the reference in the out-holder
 * base class and casting it back in get_ref.
 */
package img.valvovel.com.OCA.OCAp;

public class ProcessorBrowserOutHolder extends jacorb.Orb.ReferenceOutHolder
{
    public  ProcessorBrowser type_marker;
    public ProcessorBrowserOutHolder(){
            super("img.valvovel.com.OCA.OCAp.ProcessorBrowser");
    }
    public ProcessorBrowserOutHolder(ProcessorBrowser obj){
            super(obj,"img.valvovel.com.OCA.OCAp.ProcessorBrowser");
    }
    public void set_ref(ProcessorBrowser obj){
	super.set_ref(obj,type);
    }
    public ProcessorBrowser get_ref(){
	return (ProcessorBrowser)ref;
    }
}
