/*
 * Remote interface that reports counts of connections, structures, dimensions, DimIters and
 * datafeeds, registers and unregisters diagnostic listeners, and has a oneway free.
 */
package GarbeVio;

import org.omg.CORBA.CORBject;

public interface ConnectionDiagnostics extends CORBject {
    static boolean free$oneway = true; // marks a oneway operation
    short numConnections();

    short numStructures();

    short numDimensions();

    short numDimIters();

    short numDatafeeds();

    boolean registerDiagListener(GarbeVio.ConnectionDiagnosticsListener listener);

    boolean unregisterDiagListener(GarbeVio.ConnectionDiagnosticsListener listener);

    void free();

}
