/*
 * Declares the callback interface that ConnectionDiagnostics registers and unregisters: a
 * wide-string text diagnostic with an app id, plus open-or-close notifications that carry a flag
 * and an id, three of them also a name.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

public interface ConnectionDiagnosticsListener extends CORBject {
    void textDiagnostic(WString textString, int appId);

    void notifyConnection(boolean isOpened, WString name, int id);

    void notifyStructure(boolean isOpened, WString name, int id);

    void notifyDimension(boolean isOpened, WString name, int id);

    void notifyDimIter(boolean isOpened, int id);

    void notifyDatafeed(boolean isOpen, int id);

    void free();

    /**
     * Each of the seven methods, free included, has a matching $oneway constant, and every one is
     * true.
     */
    boolean textDiagnostic$oneway = true;
    boolean notifyConnection$oneway = true;
    boolean notifyStructure$oneway = true;
    boolean notifyDimension$oneway = true;
    boolean notifyDimIter$oneway = true;
    boolean notifyDatafeed$oneway = true;
    boolean free$oneway = true;
}
