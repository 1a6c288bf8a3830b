// Stand-in for the missing rest of the old in-process ORB syrimex.Orb (no registry serves it).
package syrimex.Orb;

/** Holder of an out argument. */
public interface OutHolder extends Holder {
}
