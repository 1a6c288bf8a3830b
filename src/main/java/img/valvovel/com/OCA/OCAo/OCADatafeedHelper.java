/*
 * Converts generic CORBA references to OCADatafeed and supplies the interface's repository id and
 * type code.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * Helper class for : OCADatafeed
 *
 */

public class OCADatafeedHelper {
    public static String id() {return "IDL:img.valvovel.com/OCA/OCAo/OCADatafeed:3.0";}

    /**
     * A local object that already implements the interface is returned as it is. Otherwise the
     * remote object is asked through _is_a whether it supports id(), and on success a new stub is
     * bound to the reference's string form. A non-matching reference yields null. Any exception,
     * including the one a null obj causes at _is_a, becomes BAD_PARAM with COMPLETED_NO.
     */
    public static img.valvovel.com.OCA.OCAo.OCADatafeed
        narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM {

        try {
            if (obj instanceof img.valvovel.com.OCA.OCAo.OCADatafeed )
                return (img
                        .valvovel.com.OCA.OCAo.OCADatafeed)obj;

            if (obj._is_a(id())) {

                OCADatafeedStub stub =
                    new OCADatafeedStub();
                stub.bind(((jacorb.Orb.Stub)obj).toString());
                return stub;

            }
            return null;
        } catch (Exception ex) {
            throw new org.omg.CORBA.BAD_PARAM(
                0,
                org.omg.CORBA.completion_status.COMPLETED_NO);
        }
    }

    /**
     * Returns null instead of throwing when the class cannot be loaded or the type-code lookup
     * fails.
     */
    public static org.omg.CORBA.TypeCode type() {
        try {
            Class cl =
                Class.forName("img.valvovel.com.OCA.OCAo.OCADatafeed");
            return jacorb.Orb.TypeCodes.getTypeCode(cl,null);
        } catch (Exception e) {
            return null;
        }
    }
}
