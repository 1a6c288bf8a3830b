/*
 * Declares a remote interface with five short-valued count queries, boolean listener registration
 * and removal, and free, whose free$oneway constant is true.
 */
package img.valvovel.com.ImplServ;

import org.omg.CORBA.CORBject;

public interface ConnectionDiagnostics extends CORBject {
    short numConnections();

    short numStructures();

    short numDimensions();

    short numDimIters();

    short numDatafeeds();

    boolean registerDiagListener(ConnectionDiagnosticsListener listener);

    boolean unregisterDiagListener(ConnectionDiagnosticsListener listener);

    void free();

    boolean free$oneway = true;
}
