/*
 * Holds an OCAUncle reference for an in-out argument: the base class stores it under the given
 * type name, and get_ref casts it back.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAUncleHolder extends jacorb.Orb.ReferenceHolder
{
    public  OCAUncle type_marker;
    public OCAUncleHolder(){
            super("img.valvovel.com.OCA.OCAp.OCAUncle");
    }
    public OCAUncleHolder(OCAUncle obj){
            super(obj,"img.valvovel.com.OCA.OCAp.OCAUncle");
    }
    public void set_ref(OCAUncle obj){
	super.set_ref(obj,type);
    }
    public OCAUncle get_ref(){
	return (OCAUncle)ref;
    }
}
