/*
 * Remote interface that builds a value returned as an Any from a class name, with typed arguments
 * or without, plus error codes 0 to 2.
 */
package img.valvovel.com.OCA.OCAp;

public interface OCAUncle extends org.omg.CORBA.CORBject 
{
	public static final short ERR_UNDEFINED = (short) 0;
	public static final short ERR_CLASS_NOT_FOUND = (short) 1;
	public static final short ERR_NO_MATCHING_CONSTRUCTOR = (short) 2;
	public org.omg.CORBA.Any new_args(jacorb.Orb.WString classname, org.omg.CORBA.TypeCode[] argtypes, org.omg.CORBA.Any[] args);
	public org.omg.CORBA.Any new_default(jacorb.Orb.WString classname);
}
