/*
 * Same shape as OSCAStructureHolder but built on ReferenceOutHolder: the reference is stored
 * tagged OSCA.OSCAStructure, and get_ref casts it back.
 */
package OSCA;

import jacorb.Orb.ReferenceOutHolder;

public class OSCAStructureOutHolder extends ReferenceOutHolder { 

 public OSCAStructure type_marker; 

 public OSCAStructureOutHolder() { super("OSCA.OSCAStructure"); }

 public OSCAStructureOutHolder(OSCAStructure t) { super( t, "OSCA.OSCAStructure" ); }

 public void set_ref (OSCAStructure value) { super.set_ref( value, type ); }

 public OSCAStructure get_ref() { return (OSCAStructure)ref; }

}
