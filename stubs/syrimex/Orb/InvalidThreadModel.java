// Stand-in for the missing rest of the old in-process ORB syrimex.Orb (no registry serves it).
package syrimex.Orb;

/** A skeleton thread model other than 0, 1 or 2. */
public class InvalidThreadModel extends RuntimeException {
}
