package img.valvovel.com.ImplServ;

import img.valvovel.com.ImplServ.OSCAFactoryPackage.connection_failure;
import img.valvovel.com.OCA.OCAo.ConnectionBrowser;
import img.valvovel.com.OCA.OCAo.OCAConnection;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAFactoryStub
	extends Stub
	implements OSCAFactory	{

	/**
	 *	Operation killServer
	 */
	public  void killServer(short param0) 	{

		// Slots follow the IDL parameter order, and each argument is wrapped before it is placed
		// in the array.
		Object _sendObj0[] = new Object[1];
		_sendObj0[0] = Connection.wrapArg(param0);

		try	{
			// send carries the V result descriptor and no result is read back, matching the void
			// return.
			orb.send(this,"killServer","S","V",_sendObj0);
		}
		catch(SystemException s)	{

			// The method declares no checked exceptions, so SystemException must be unchecked for
			// this rethrow to compile.
			throw new SystemException(s);
		}

	}

	/**
	 *	Operation maxConnects
	 */
	public  int maxConnects()throws connection_failure 	{

		// A null array stands for an empty argument list in every parameterless operation here.
		Object _sendObj0[] = null;

		try	{
			return ((Integer)orb.invoke(this,"maxConnects","","I", _sendObj0)).intValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			// The declared connection_failure is passed on as is; other user exceptions from the
			// server are rethrown as a new instance built from the caught one.
			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation getOCASchema
	 */
	public  float getOCASchema()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			// F maps to a Float result, which is unboxed with floatValue in the same way.
			return ((Float)orb.invoke(this,"getOCASchema","","F", _sendObj0)).floatValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newBrowser
	 */
	public  org.omg.CORBA.Object newBrowser(WString param0, WString param1)throws connection_failure 	{

		Object _sendObj0[] = new Object[2];
		// param0 goes first and param1 second, in the order of the signature string.
		_sendObj0[0] = Connection.wrapArg(param0);
		_sendObj0[1] = Connection.wrapArg(param1);

		try	{
			// The reply is only cast to the generic CORBA object type, so callers get an
			// unnarrowed reference.
			return (org.omg.CORBA.Object)orb.invoke(this,"newBrowser","Ljacorb.Orb.WString;Ljacorb.Orb.WString;","Lorg.omg.CORBA.Object;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			// Each operation repeats the same two-step user-exception handling used in
			// maxConnects.
			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation isServerShutdownPending
	 */
	public  boolean isServerShutdownPending()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			// Z maps to a Boolean result, which is unboxed to the primitive.
			return ((Boolean)orb.invoke(this,"isServerShutdownPending","","Z", _sendObj0)).booleanValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation isServerReady
	 */
	public  boolean isServerReady()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return ((Boolean)orb.invoke(this,"isServerReady","","Z", _sendObj0)).booleanValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newCIServices
	 */
	public  CrystalInfoServices newCIServices(WString param0)throws connection_failure 	{

		Object _sendObj0[] = new Object[1];
		_sendObj0[0] = Connection.wrapArg(param0);

		try	{
			// The result is cast straight to CrystalInfoServices with no helper narrow, so the
			// object returned by the orb must already implement that interface or a
			// ClassCastException follows.
			return (CrystalInfoServices)orb.invoke(this,"newCIServices","Ljacorb.Orb.WString;","Limg.valvovel.com.ImplServ.CrystalInfoServices;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newConnectionBrowser
	 */
	public  ConnectionBrowser newConnectionBrowser(WString param0)throws connection_failure 	{

		Object _sendObj0[] = new Object[1];
		_sendObj0[0] = Connection.wrapArg(param0);

		try	{
			// This uses the same direct cast as newCIServices, here to the OCA connection browser
			// type.
			return (ConnectionBrowser)orb.invoke(this,"newConnectionBrowser","Ljacorb.Orb.WString;","Limg.valvovel.com.OCA.OCAo.ConnectionBrowser;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation versionInfo
	 */
	public  WString versionInfo()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			// The WString result is cast directly, so a null reply reaches the caller as null.
			return (WString)orb.invoke(this,"versionInfo","","Ljacorb.Orb.WString;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newDiagnostics
	 */
	public  ConnectionDiagnostics newDiagnostics()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return (ConnectionDiagnostics)orb.invoke(this,"newDiagnostics","","Limg.valvovel.com.ImplServ.ConnectionDiagnostics;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation getVersion
	 */
	public  WString getVersion()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return (WString)orb.invoke(this,"getVersion","","Ljacorb.Orb.WString;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newConnection
	 */
	public  OCAConnection newConnection(WString param0)throws connection_failure 	{

		Object _sendObj0[] = new Object[1];
		_sendObj0[0] = Connection.wrapArg(param0);

		try	{
			// This is a direct cast to OCAConnection, the same pattern as newConnectionBrowser.
			return (OCAConnection)orb.invoke(this,"newConnection","Ljacorb.Orb.WString;","Limg.valvovel.com.OCA.OCAo.OCAConnection;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation newService
	 */
	public  org.omg.CORBA.Object newService(WString param0, WString param1)throws connection_failure 	{

		Object _sendObj0[] = new Object[2];
		_sendObj0[0] = Connection.wrapArg(param0);
		_sendObj0[1] = Connection.wrapArg(param1);

		try	{
			// Like newBrowser, the result of newService is left as a plain CORBA object reference.
			return (org.omg.CORBA.Object)orb.invoke(this,"newService","Ljacorb.Orb.WString;Ljacorb.Orb.WString;","Lorg.omg.CORBA.Object;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation getServices
	 */
	public  WString[] getServices()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			// The WString array descriptor comes back as Object[]. Copying each element into a new
			// WString[] gives the declared array type whatever the runtime component type of r is.
			Object[] r = (Object[])orb.invoke(this,"getServices","","[Ljacorb.Orb.WString;", _sendObj0);
			// An empty reply yields an empty array; a null reply throws NullPointerException at
			// r.length.
			WString[] ret = new WString[r.length];

			for (int i = 0; i < r.length; i++)	{

				ret[i] = (WString)r[i];
			}
			return ret;
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation isTerminateOnIdle
	 */
	public  boolean isTerminateOnIdle()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return ((Boolean)orb.invoke(this,"isTerminateOnIdle","","Z", _sendObj0)).booleanValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation getServiceSchema
	 */
	public  float getServiceSchema(WString param0)throws connection_failure 	{

		Object _sendObj0[] = new Object[1];
		_sendObj0[0] = Connection.wrapArg(param0);

		try	{
			// The service name is the only argument, and its float result is unboxed like
			// getOCASchema.
			return ((Float)orb.invoke(this,"getServiceSchema","Ljacorb.Orb.WString;","F", _sendObj0)).floatValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation isShareable
	 */
	public  boolean isShareable()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return ((Boolean)orb.invoke(this,"isShareable","","Z", _sendObj0)).booleanValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation startTime
	 */
	public  WString startTime()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			// startTime returns the server's reply as a WString without parsing it into a time
			// value.
			return (WString)orb.invoke(this,"startTime","","Ljacorb.Orb.WString;", _sendObj0);
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	Operation currentConnects
	 */
	public  int currentConnects()throws connection_failure 	{

		Object _sendObj0[] = null;

		try	{
			return ((Integer)orb.invoke(this,"currentConnects","","I", _sendObj0)).intValue();
		}
		catch(SystemException s)	{

			throw new SystemException(s);
		}
		catch(UserException u)	{

			if (u instanceof connection_failure) throw (connection_failure) u;
			throw new UserException(u);
		}

	}

	/**
	 *	returns the typeID for this Object
	 */
	public	String	typeId()	{

		// This gives the dotted Java interface name, not an IDL: repository id like the one
		// OCAEventHelper returns.
		return "img.valvovel.com.ImplServ.OSCAFactory";
	}
}
