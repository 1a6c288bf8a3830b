/*
 * Serializable type whose contents are returned by values as an Object.
 */
package jacorb.Orb;

/**
 * Array.java
 */

public interface Array extends Serializable {

	public Object values();

}// Array
