/*
 * Holder for an OCAStructure reference built on ReferenceHolder. set_ref passes the inherited type
 * along, and get_ref casts ref back.
 */
package OCA;

import jacorb.Orb.ReferenceHolder;

public class OCAStructureHolder 
       extends ReferenceHolder  {


  public OCAStructure type_marker;


  public OCAStructureHolder () {
    super("OCA.OCAStructure");
  }

  public OCAStructureHolder (OCAStructure o) {
    super(o, "OCA.OCAStructure");
  }

  public void set_ref(OCAStructure o) {
    super.set_ref(o, type);
  }

  public OCAStructure get_ref() {
    return (OCAStructure) ref;
  }
}
