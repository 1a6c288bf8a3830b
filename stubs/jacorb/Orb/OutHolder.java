// Stand-in for the missing rest of the old in-process ORB jacorb.Orb (no registry serves it).
package jacorb.Orb;

/** Holder of an out argument. */
public interface OutHolder extends Holder {
}
