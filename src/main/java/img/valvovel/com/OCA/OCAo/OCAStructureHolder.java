/*
 * Wraps an OCAStructure reference for passing through a remote call: the constructors give
 * ReferenceHolder the type name, set_ref stores through the inherited type field, and get_ref
 * casts the inherited ref back to OCAStructure.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceHolder;

public class OCAStructureHolder extends ReferenceHolder
{

   public OCAStructure type_marker;


        public OCAStructureHolder()
        {
                super("img.valvovel.com.OCA.OCAo.OCAStructure");
        }


        public OCAStructureHolder( OCAStructure reference )
        {
                super(reference,"img.valvovel.com.OCA.OCAo.OCAStructure");
        }


    public void set_ref( OCAStructure reference )
    {
    super.set_ref( reference, type );
    }


        public OCAStructure get_ref()
        {
                return (OCAStructure) ref;
        }



}
