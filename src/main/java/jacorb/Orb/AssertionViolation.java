package jacorb.Orb;

/**
 * A programming error
 */

class AssertionViolation extends RuntimeException {
	/**
	 * Unchecked, so it can be thrown without a throws clause.
	 */
	public AssertionViolation() {
	}
}
