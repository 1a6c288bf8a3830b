/*
 * Out-argument counterpart of the OCAUncle holder, keeping the reference in the out-holder base
 * class and casting it back in get_ref.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAUncleOutHolder extends jacorb.Orb.ReferenceOutHolder
{
    public  OCAUncle type_marker;
    public OCAUncleOutHolder(){
            super("img.valvovel.com.OCA.OCAp.OCAUncle");
    }
    public OCAUncleOutHolder(OCAUncle obj){
            super(obj,"img.valvovel.com.OCA.OCAp.OCAUncle");
    }
    public void set_ref(OCAUncle obj){
	super.set_ref(obj,type);
    }
    public OCAUncle get_ref(){
	return (OCAUncle)ref;
    }
}
