/*
 * Client-side proxy for the data-iterator listener. Each method packs its arguments with
 * Connection.wrapArg into an Object array in parameter order. It then gives the ORB the operation
 * name, a type signature for those arguments and "V" for a void result. Two-way operations go
 * through orb.invoke, while free goes through orb.send. A SystemException from the ORB is rethrown
 * as a new SystemException built from it.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Connection;

/**
 *
 * Stub class for the IDL interface
 * img.valvovel.com.OCA.OCAo.OCADataIteratorListener.
 *
 */

public class OCADataIteratorListenerStub
    extends jacorb.Orb.Stub
    implements OCADataIteratorListener {

    /**
     * Returns the dotted Java interface name, not the "IDL:" repository id that the helper classes
     * use.
     */
    public String typeId() {
        return "img.valvovel.com.OCA.OCAo.OCADataIteratorListener";
    }

    /**
     * There are no arguments, so a null array and an empty signature are passed.
     */
    public void aborted() {

        Object[] args = null;

        try {
            orb.invoke(this, "aborted", "", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }

    public void requestComplete(int requestId) {

        java.lang.Object[] args = new java.lang.Object[1];

        args[0] = Connection.wrapArg(requestId);

        try {
            orb.invoke(this, "requestComplete", "I", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }

    /**
     * The signature lists int, int[], short and cellDatum[] in JVM descriptor form. The skeleton
     * reads the four values back in this order, so the args array and the signature must change
     * together.
     */
    public void dataPartial(int id, int[] iterators, short nLists, img
        .valvovel.com.OCA.OCAo.cellDatum[] Datum) {

        java.lang.Object[] args = new java.lang.Object[4];

        args[0] = Connection.wrapArg(id);

        args[1] = Connection.wrapArg(iterators);

        args[2] = Connection.wrapArg(nLists);

        args[3] = Connection.wrapArg(Datum);

        try {
            orb.invoke(
                this,
                "dataPartial",
                "I[IS[Limg.valvovel.com.OCA.OCAo.cellDatum;",
                "V",
                args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }

    // oneway operation: sent without waiting for a reply
    public void free() {

        Object[] args = null;

        try {
            orb.send(this, "free", "", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }

    /**
     * "[II" means an int array followed by an int, matching args[0] and args[1].
     */
    public void newRequestPending(int[] newRequestIds, int nCalls) {

        java.lang.Object[] args = new java.lang.Object[2];

        args[0] = Connection.wrapArg(newRequestIds);

        args[1] = Connection.wrapArg(nCalls);

        try {
            orb.invoke(this, "newRequestPending", "[II", "V", args);

            return;
        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            throw new jacorb.Orb.SystemException(s);
        }
    }
}
