// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** A skeleton thread model other than 0, 1 or 2. */
public class InvalidThreadModel extends RuntimeException {
}
