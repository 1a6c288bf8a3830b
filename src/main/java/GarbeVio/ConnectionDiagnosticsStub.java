/*
 * Client proxy that turns each ConnectionDiagnostics call into a remote request on the inherited
 * orb. Arguments go into an Object array, which is null when there are none, each passed through
 * Connection.wrapArg. The call names the operation and gives parameter and return types in
 * JVM-descriptor style letters: Z boolean, S short, V void, L…; a class. Two-way calls go through
 * orb.invoke and unbox the returned wrapper, while free uses orb.send and reads no result. A
 * caught jacorb SystemException is rethrown wrapped in a new SystemException.
 */
package GarbeVio;

import jacorb.Orb.Stub;

/**
 * Client stub for the ConnectionDiagnostics interface.
 */

public class ConnectionDiagnosticsStub
	extends Stub
	implements ConnectionDiagnostics
{
    /**
     * Returns the dotted Java name of the interface, not the "IDL:…:1.0" repository id form that
     * the helper classes return.
     */
    public String typeId() {
        return "GarbeVio.ConnectionDiagnostics";
    }
        
    /**
     * Unregister a provided listener
     */
    public boolean unregisterDiagListener (ConnectionDiagnosticsListener listener) {
        // One slot for the listener; the parameter string declares it as a
        // ConnectionDiagnosticsListener, so slot order and type string must stay in step.
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( listener );
        try {
            // The reply is cast to Boolean, so a reply of any other type ends in a
            // ClassCastException, which the SystemException handler does not catch.
            return ((Boolean)orb.invoke(
                this, "unregisterDiagListener",
                "LGarbeVio.ConnectionDiagnosticsListener;", "Z", _obj_a)).booleanValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * number of open connections.
     */
    public short numConnections () {
        // With no arguments, the array stays null and the parameter type string is empty.
        Object _obj_a[] = null;
        try {
            // The count travels as a short, so the caller can only see values up to 32767.
            return ((Short)orb.invoke(
                this, "numConnections",
                "", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * number of datafeeds.
     */
    public short numDatafeeds () {
        Object _obj_a[] = null;
        try {
            return ((Short)orb.invoke(
                this, "numDatafeeds",
                "", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * Release this diagnostics object (one-way call).
     */
    public void free () {
        // A one-way call: orb.send is used instead of invoke, and nothing comes back to confirm
        // the release.
        Object _obj_a[] = null;
        try {
            orb.send(
                this, "free",
                "", "V", _obj_a);
            return;
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * number of open structures.
     */
    public short numStructures () {
        // Same pattern as numConnections: no arguments and a boxed Short result.
        Object _obj_a[] = null;
        try {
            return ((Short)orb.invoke(
                this, "numStructures",
                "", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * Register to get diagnostic messages.
     */
    public boolean registerDiagListener (ConnectionDiagnosticsListener listener) {
        // Mirrors unregisterDiagListener apart from the operation name; the boolean comes from the
        // remote side.
        Object _obj_a[] = new Object[1];
        _obj_a[0] = jacorb.Orb.Connection.wrapArg( listener );
        try {
            return ((Boolean)orb.invoke(
                this, "registerDiagListener",
                "LGarbeVio.ConnectionDiagnosticsListener;", "Z", _obj_a)).booleanValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * number of datafeed dimensions open
     */
    public short numDimensions () {
        // No arguments; the result is unboxed from Short.
        Object _obj_a[] = null;
        try {
            return ((Short)orb.invoke(
                this, "numDimensions",
                "", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
    /**
     * number of datafeed dimension iterators open
     */
    public short numDimIters () {
        // No arguments; the result is unboxed from Short.
        Object _obj_a[] = null;
        try {
            return ((Short)orb.invoke(
                this, "numDimIters",
                "", "S", _obj_a)).shortValue();
        } catch (jacorb.Orb.SystemException _sys_ex) {
            throw new jacorb.Orb.SystemException( _sys_ex );
        }
    }
    
}
