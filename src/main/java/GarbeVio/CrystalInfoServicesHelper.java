/*
 * Gives the repository id, the type code and a narrow operation for CrystalInfoServices
 * references. narrow returns the object unchanged if it already implements the interface.
 * Otherwise it asks the object through _is_a and binds a new CrystalInfoServicesStub to the
 * reference's string form.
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
public class CrystalInfoServicesHelper {

    public static String id() {
        return "IDL:GarbeVio/CrystalInfoServices:1.0";
    }

    public static CrystalInfoServices narrow(org.omg.CORBA.Object o)
        throws BAD_PARAM
    {
        CrystalInfoServices ret = null;

        try {
            if (o instanceof CrystalInfoServices)
                return (CrystalInfoServices)o;
            // When _is_a answers false, ret stays null and narrow returns null without throwing.
            if (o._is_a(id())) {
                ret = new CrystalInfoServicesStub();
                ((Stub) ret).bind(((Stub) o).toString());
            }
        } catch (Exception e) {
            // Any failure becomes BAD_PARAM with COMPLETED_NO, including a null o or an o that is
            // not a Stub.
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }

        return ret;
    }

    public static TypeCode type() {
        try {
            // A failed class lookup or type-code build returns null instead of throwing.
            return TypeCodes.getTypeCode( Class.forName("GarbeVio.CrystalInfoServices"), null );
        } catch ( Exception e ) { return null; }
    }
}
