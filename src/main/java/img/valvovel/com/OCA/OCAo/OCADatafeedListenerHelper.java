/*
 * Converts generic CORBA references to OCADatafeedListener and supplies its repository id and type
 * code.
 */
package img.valvovel.com.OCA.OCAo;

/**
 *
 * Helper class for : OCADatafeedListener
 *
 */

public class OCADatafeedListenerHelper {
    public static String id() {return "IDL:img.valvovel.com/OCA/OCAo/OCADatafeedListener:3.0";}

    /**
     * An object that already implements the interface is returned unchanged. Otherwise _is_a
     * checks id() remotely, and a match is wrapped in a new stub bound to the reference's string
     * form. A mismatch returns null. Any exception, including the one from a null obj, becomes
     * BAD_PARAM with COMPLETED_NO.
     */
    public static img.valvovel.com.OCA.OCAo.OCADatafeedListener
        narrow(org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM {

        try {
            if (obj instanceof img.valvovel.com.OCA.OCAo.OCADatafeedListener )
                return (img
                        .valvovel.com.OCA.OCAo.OCADatafeedListener)obj;

            if (obj._is_a(id())) {

                OCADatafeedListenerStub stub =
                    new OCADatafeedListenerStub();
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
     * A failed class load or type-code lookup yields null rather than an exception.
     */
    public static org.omg.CORBA.TypeCode type() {
        try {
            Class cl =
                Class.forName("img.valvovel.com.OCA.OCAo.OCADatafeedListener");
            return jacorb.Orb.TypeCodes.getTypeCode(cl,null);
        } catch (Exception e) {
            return null;
        }
    }
}
