/*
 * The output-parameter counterpart of the OCAStructure holder: the constructors give
 * ReferenceOutHolder the type name, set_ref stores through the inherited type field, and get_ref
 * casts the inherited ref back to OCAStructure.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ReferenceOutHolder;

public class OCAStructureOutHolder extends ReferenceOutHolder
{

   public OCAStructure type_marker;


        public OCAStructureOutHolder()
        {
                super("img.valvovel.com.OCA.OCAo.OCAStructure");
        }


        public OCAStructureOutHolder( OCAStructure reference )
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
