package img.valvovel.com.ImplServ;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.WString;

/**
 * The stub class for the interface <code>img.valvovel.com.ImplServ.ConnectionDiagnosticsListener</code>.
 * It provides the method invocation for clients.
 *
 * @see ConnectionDiagnosticsListener
 * @see ConnectionDiagnosticsListenerSkeleton
 */

public class ConnectionDiagnosticsListenerStub extends Stub
	 implements ConnectionDiagnosticsListener {

	/**
	 * Returns the same type name the skeleton stores in myType.
	 */
	public String typeId() {
		return "img.valvovel.com.ImplServ.ConnectionDiagnosticsListener";
	}

	public void notifyStructure( boolean add, WString filename, int macroId )
	{
		// Array positions follow the descriptor ZLjacorb.Orb.WString;I: add at 0, filename at 1,
		// macroId at 2.
		Object[] args = new Object[3];
		args[0]= Connection.wrapArg(add);
		args[1]= Connection.wrapArg(filename);
		args[2]= Connection.wrapArg(macroId);

		try {
			orb.send(this, "notifyStructure", "ZLjacorb.Orb.WString;I", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void notifyDimIter( boolean add, int dimIterGUID )
	{
		Object[] args = new Object[2];
		args[0]= Connection.wrapArg(add);
		args[1]= Connection.wrapArg(dimIterGUID);

		try {
			orb.send(this, "notifyDimIter", "ZI", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void notifyDatafeed( boolean add, int dataFeedGUID )
	{
		Object[] args = new Object[2];
		args[0]= Connection.wrapArg(add);
		args[1]= Connection.wrapArg(dataFeedGUID);

		try {
			orb.send(this, "notifyDatafeed", "ZI", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void free(  )
	{
		// With no parameters, a null array and an empty descriptor are sent.
		Object[] args = null;

		try {
			orb.send(this, "free", "", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void notifyDimension( boolean add, WString filename, int macroId )
	{
		Object[] args = new Object[3];
		args[0]= Connection.wrapArg(add);
		args[1]= Connection.wrapArg(filename);
		args[2]= Connection.wrapArg(macroId);

		try {
			orb.send(this, "notifyDimension", "ZLjacorb.Orb.WString;I", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void textDiagnostic( WString diagnosticText, int level )
	{
		Object[] args = new Object[2];
		args[0]= Connection.wrapArg(diagnosticText);
		args[1]= Connection.wrapArg(level);

		try {
			orb.send(this, "textDiagnostic", "Ljacorb.Orb.WString;I", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

	public void notifyConnection( boolean add, WString ora, int mode )
	{
		Object[] args = new Object[3];
		args[0]= Connection.wrapArg(add);
		args[1]= Connection.wrapArg(ora);
		args[2]= Connection.wrapArg(mode);

		try {
			orb.send(this, "notifyConnection", "ZLjacorb.Orb.WString;I", "V", args);
		} catch (SystemException ex){
			throw new SystemException(ex);
		} 	
	}

}
