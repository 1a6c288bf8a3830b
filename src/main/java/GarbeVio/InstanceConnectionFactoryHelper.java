/*
 * Gives the repository id, the type code and narrowing for InstanceConnectionFactory references.
 * narrow returns the object as is when it already implements the interface. Otherwise it checks
 * _is_a and binds a new InstanceConnectionFactoryStub to the reference's string form.
 */
package GarbeVio;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

/**
 * Helper class to enable easy narrowing. See CORBA mapping.
 */
public class InstanceConnectionFactoryHelper {

    public static String id() {
        return "IDL:GarbeVio/InstanceConnectionFactory:1.0";
    }

    public static InstanceConnectionFactory narrow(org.omg.CORBA.Object o)
        throws BAD_PARAM
    {
        InstanceConnectionFactory ret = null;

        try {
            if (o instanceof InstanceConnectionFactory)
                return (InstanceConnectionFactory)o;
            // A false _is_a result leaves ret null, so narrow returns null rather than throwing.
            if (o._is_a(id())) {
                ret = new InstanceConnectionFactoryStub();
                ((Stub) ret).bind(((Stub) o).toString());
            }
        } catch (Exception e) {
            // A null o, a non-Stub o or a failed bind all become BAD_PARAM with COMPLETED_NO.
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }

        return ret;
    }

    public static TypeCode type() {
        try {
            // Returns null if the class or its type code cannot be obtained.
            return TypeCodes.getTypeCode( Class.forName("GarbeVio.InstanceConnectionFactory"), null );
        } catch ( Exception e ) { return null; }
    }
}
