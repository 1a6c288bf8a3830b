/*
 * Callback interface with two argument-less operations: datafeedInvalid and free.
 */
package OCA;

public interface OCADatafeedListener extends org.omg.CORBA.CORBject
{
	//	Constants:
	short ERR_UNDEFINED = 0;
	boolean datafeedInvalid$oneway = true;
	boolean free$oneway = true;
	
	//	Operations:
	void datafeedInvalid();
	void free();
}
