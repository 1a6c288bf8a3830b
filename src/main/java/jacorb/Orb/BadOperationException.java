/*
 * Unchecked exception that carries an optional message.
 */
package jacorb.Orb;

public class BadOperationException extends RuntimeException {
  
	public BadOperationException() {
		super();
	}
	
	public BadOperationException(String strg) {
		super(strg);
	}
	
} // BadOperationException
