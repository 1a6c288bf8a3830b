/*
 * Out-parameter counterpart of OCAStructureHolder, built on ReferenceOutHolder. Its set_ref and
 * get_ref work the same way.
 */
package OCA;

import jacorb.Orb.ReferenceOutHolder;

public class OCAStructureOutHolder 
       extends ReferenceOutHolder  {


  public OCAStructure type_marker;


  public OCAStructureOutHolder () {
    super("OCA.OCAStructure");
  }

  public OCAStructureOutHolder (OCAStructure o) {
    super(o, "OCA.OCAStructure");
  }

  public void set_ref(OCAStructure o) {
    super.set_ref(o, type);
  }

  public OCAStructure get_ref() {
    return (OCAStructure) ref;
  }
}
