/*
 * Wraps one OSCAStructure reference in a ReferenceHolder tagged with the interface's Java name;
 * get_ref casts the stored ref back.
 */
package OSCA;

import jacorb.Orb.ReferenceHolder;

public class OSCAStructureHolder extends ReferenceHolder { 

 public OSCAStructure type_marker; 

 public OSCAStructureHolder() { super("OSCA.OSCAStructure"); }

 public OSCAStructureHolder(OSCAStructure t) { super( t, "OSCA.OSCAStructure" ); }

 public void set_ref(OSCAStructure value) { super.set_ref( value, type ); }

 public OSCAStructure get_ref() { return (OSCAStructure)ref; }
}
