// Stand-in for the missing rest of the old in-process ORB syrimex.Orb (no registry serves it).
package syrimex.Orb;

/** IDL user exception with members. */
public interface Except extends Serializable {
}
