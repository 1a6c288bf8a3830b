// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** IDL struct. */
public interface Struct extends Serializable {
}
