package GarbeVio;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * Listener callbacks; textDiagnostic, notifyDimIter, notifyDatafeed and free are oneway, while the
 * connection, structure and dimension notifications block until the listener replies.
 */
public interface ConnectionDiagnosticsListener extends CORBject {
    static boolean textDiagnostic$oneway = true; // marks a oneway operation
    static boolean notifyDimIter$oneway = true; // marks a oneway operation
    static boolean notifyDatafeed$oneway = true; // marks a oneway operation
    static boolean free$oneway = true; // marks a oneway operation
    void textDiagnostic (WString diagnostic, int diagnosticType);

    void notifyConnection (boolean addition, WString name, int id);

    void notifyStructure (boolean addition, WString name, int id);

    void notifyDimension (boolean addition, WString name, int id);

    void notifyDimIter (boolean addition, int id);

    void notifyDatafeed (boolean addition, int id);

    void free();

}
