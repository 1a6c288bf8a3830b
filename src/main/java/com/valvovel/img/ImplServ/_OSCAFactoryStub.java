/*
 * Client-side proxy for the connection factory interface: each operation either marshals its
 * arguments into a CORBA request and unmarshals the typed reply, or, when the target object is in
 * the same process, calls the servant directly through the operations interface. Each method runs
 * the same endless loop, re-checking locality on every pass, so a remarshal signal or a refused
 * local preinvoke sends control back to the top to try again. Except in killServer, a user
 * exception in a reply is matched by repository id against connection_failure and rethrown, and
 * any other id becomes CORBA UNKNOWN.
 */
package com.valvovel.img.ImplServ;

import com.valvovel.img.ImplServ.OSCAFactoryPackage.SeqObjectsHelper;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failure;
import com.valvovel.img.ImplServ.OSCAFactoryPackage.connection_failureHelper;
import com.valvovel.img.OCA.SeqNamesHelper;

/** Client stub of the factory interface for setting up connections.
	*/
public class _OSCAFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements com.valvovel.img.ImplServ.OSCAFactory
{

	/**
	 * Repository id this stub reports as its type; the version suffix after the colon must match
	 * the one the server's servant registers, or type checks against the reference will disagree.
	 */
	private final static String[] _type_ids = {
		"IDL:img.valvovel.com/ImplServ/OSCAFactory:3.1"};


	/**
	 * Hands the ORB the repository ids of the interfaces this reference supports, here the single
	 * factory id, by returning the same static array on every call.
	 */
	public String[] _ids ()
	{
		return _type_ids;
	}

	// Operations

	/** Sets up a service connection for the user.
		*@returns an obj reference to the service
		*@param username The username
		*@param host The link
		*@exception connection_failure Could not set up the connection.
		*/
	public org.omg.CORBA.Object newService (String username, String host) throws connection_failure
	{
		// The loop only ends by return or throw; a pass that ends in a remarshal signal or a null
		// servant falls through and starts over, re-evaluating whether the object is local.
		while (true)
		{
			// The choice is made on each pass, not once, so a reference whose target moves between
			// local and remote is followed on the retry.
			if (!this._is_local ())
			{
				// Both streams start as null so the finally block below can run whether or not the
				// request was ever sent.
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				org.omg.CORBA.Object _rh;
				// The outer try exists only so that the finally releases the reply stream on every
				// exit, including the return, both throws and the remarshal fall-through.
				try
				{
					try
					{
						// The second argument true asks for a reply; the operation name string
						// must match the server skeleton's dispatch name exactly.
						_output = this._request ("newService",true);
						// Arguments are written in declaration order, username then host, as wide
						// strings; the server reads them back in the same order, so swapping these
						// two lines would swap the values it sees.
						_output.write_wstring (username);
						_output.write_wstring (host);
						// Sends the request and blocks for the reply; the returned stream is
						// positioned at the result, which is read next.
						_input = this._invoke (_output);
						// The result is an untyped object reference; callers narrow it to the
						// concrete service interface themselves.
						_rh = _input.read_Object ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						// A user exception from the server arrives here with its repository id,
						// and its body sits unread in the exception's input stream.
						String _id = _ax.getId ();
						// The stream is stored in _input so that the finally block releases this
						// exception reply as well.
						_input = _ax.getInputStream ();
						// Only connection_failure is declared by this operation, so that is the
						// only id that is unmarshalled into a typed exception; any other id, for
						// example from a server built against a newer interface, is wrapped as
						// UNKNOWN with the id in its message.
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					// Runs after the return value or exception body has been read; on a
					// marshalling failure before _invoke returns, _input is still null here.
					this._releaseReply (_input);
				}
			}
			else
			{
				// Asks the ORB for direct access to the co-located servant, checked against the
				// operations interface; a null result means a direct call is not allowed now, so
				// the loop goes round and takes whichever path _is_local then selects.
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("newService",_ob_opsClass);
				if (null == _so)
					continue;
				// The cast matches the class passed to preinvoke, so it holds when the ORB
				// honoured that type check.
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					// A direct Java call: arguments and result are passed by reference with no
					// marshalling, and a connection_failure propagates unchanged through the
					// finally.
					return _self.newService (username,host);
				}
				finally
				{
					// Must follow every non-null preinvoke, even when the servant throws, so the
					// ORB can end the local call it began.
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Gets the version information of the server.
		*@returns the version information
		*@exception connection_failure Failure validating the client
		*/
	public String versionInfo () throws connection_failure
	{
		// Same retry loop as newService, with no arguments to marshal.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				String _rh;
				try
				{
					try
					{
						// No arguments follow the request header, so the request is sent as soon
						// as it is created.
						_output = this._request ("versionInfo",true);
						_input = this._invoke (_output);
						// The version text comes back as a wide string.
						_rh = _input.read_wstring ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("versionInfo",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.versionInfo ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Gets the version of the factory.
		*@returns the version.
		*@exception connection_failure Failure validating the client
		*/
	public String getVersion () throws connection_failure
	{
		// Same retry loop as newService; only the operation name distinguishes this call from
		// versionInfo on the wire.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				String _rh;
				try
				{
					try
					{
						_output = this._request ("getVersion",true);
						_input = this._invoke (_output);
						// Reply body is one wide string holding the factory version.
						_rh = _input.read_wstring ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("getVersion",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.getVersion ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Gets the start up time of the server.
		*@returns the time
		*@exception connection_failure Failure validating the client
		*/
	public String startTime () throws connection_failure
	{
		// Same retry loop as newService.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				String _rh;
				try
				{
					try
					{
						_output = this._request ("startTime",true);
						_input = this._invoke (_output);
						// The start time is returned as text, not as a numeric timestamp, so any
						// parsing is up to the caller.
						_rh = _input.read_wstring ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("startTime",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.startTime ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Gets the OCA schema number
		*@returns the schema
		*@exception connection_failure Failure validating the client
		*/
	public float getOCASchema () throws connection_failure
	{
		// Same retry loop as newService; the reply carries a single IDL float.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				float _rh;
				try
				{
					try
					{
						_output = this._request ("getOCASchema",true);
						_input = this._invoke (_output);
						// Read as a 32-bit float, so a schema number such as 3.1 is only
						// approximated and should not be compared for exact equality with a double
						// literal.
						_rh = _input.read_float ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("getOCASchema",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.getOCASchema ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** If the server is ready to use
		*@returns true if ready to use, otherwise not.
		*@exception connection_failure Failure validating the client
		*/
	public boolean isServerReady () throws connection_failure
	{
		// Same retry loop as newService.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				boolean _rh;
				try
				{
					try
					{
						_output = this._request ("isServerReady",true);
						_input = this._invoke (_output);
						// Reply body is a single IDL boolean.
						_rh = _input.read_boolean ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("isServerReady",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.isServerReady ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** If the server is shutting/has shut down.
		*@returns TRUE if the server is shutting down, FALSE otherwise
		*@exception connection_failure Failure validating the client
		*/
	public boolean isServerShutdownPending () throws connection_failure
	{
		// Same retry loop as newService; the result comes back as a boolean.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				boolean _rh;
				try
				{
					try
					{
						_output = this._request ("isServerShutdownPending",true);
						_input = this._invoke (_output);
						_rh = _input.read_boolean ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("isServerShutdownPending",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.isServerShutdownPending ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Gets an OBrowser.
		*@returns a connection
		*@param username The username
		*@param host The link
		*@exception connection_failure Could not set up the connection.
		*/
	public org.omg.CORBA.Object newBrowser (String username, String host) throws connection_failure
	{
		// Same retry loop and marshalling as newService, only the operation name differs.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				org.omg.CORBA.Object _rh;
				try
				{
					try
					{
						_output = this._request ("newBrowser",true);
						// Username is written before host; the server reads them back in that
						// order.
						_output.write_wstring (username);
						_output.write_wstring (host);
						_input = this._invoke (_output);
						// As with newService, the reference is untyped and must be narrowed by the
						// caller.
						_rh = _input.read_Object ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("newBrowser",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.newBrowser (username,host);
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Kills the server immediately
		*/
	public void killServer (short killCode)
	{
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				try
				{
					try
					{
						_output = this._request ("killServer",true);
						// Written as an IDL unsigned short from a Java short, so codes 32768 to
						// 65535 are passed in as negative Java values and still reach the server
						// as the same 16 bits.
						_output.write_ushort (killCode);
						// The reply carries no result, yet the call still waits for it because a
						// response was requested, and the stream is released in the finally.
						_input = this._invoke (_output);
						return;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						// With no user exception declared, any user exception id here is
						// unexpected and is always reported as UNKNOWN carrying the id.
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("killServer",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					// Local path: the servant is called directly and the method returns right
					// after, skipping any further loop pass.
					_self.killServer (killCode);
					return;
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Indicates if the server can reuse unused sessions.
		*@returns true if connections can be reused
		*@exception connection_failure Failure validating the client
		*/
	public boolean isShareable () throws connection_failure
	{
		// Same retry loop as newService; the reply carries one boolean.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				boolean _rh;
				try
				{
					try
					{
						_output = this._request ("isShareable",true);
						_input = this._invoke (_output);
						_rh = _input.read_boolean ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("isShareable",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.isShareable ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Indicates if the server must terminate on un-used.
		*@returns true if the connection must be killed.
		*@exception connection_failure Failure validating the client
		*/
	public boolean isTerminateOnIdle () throws connection_failure
	{
		// Same retry loop as newService; the reply carries one boolean.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				boolean _rh;
				try
				{
					try
					{
						_output = this._request ("isTerminateOnIdle",true);
						_input = this._invoke (_output);
						_rh = _input.read_boolean ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("isTerminateOnIdle",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.isTerminateOnIdle ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** The maximum number of connections the server allows.
		*@returns the number of connections
		*@exception connection_failure Could not validate the client
		*/
	public int maxConnects () throws connection_failure
	{
		// Same retry loop as newService; the result is an integer count.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				int _rh;
				try
				{
					try
					{
						_output = this._request ("maxConnects",true);
						_input = this._invoke (_output);
						// An IDL long is 32 bits and maps to a Java int, which is why read_long
						// returns int here.
						_rh = _input.read_long ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("maxConnects",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.maxConnects ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** The current number of connections.
		*@returns the number of connections
		*@exception connection_failure Could not validate the client
		*/
	public int currentConnects () throws connection_failure
	{
		// Same retry loop as newService; the reply is read as an IDL long.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				int _rh;
				try
				{
					try
					{
						_output = this._request ("currentConnects",true);
						_input = this._invoke (_output);
						// Read as a 32-bit IDL long into a Java int.
						_rh = _input.read_long ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("currentConnects",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.currentConnects ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Return the service names
		*/
	public String[] getServices () throws connection_failure
	{
		// Same retry loop as newService; the result is a sequence rather than a single value.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				String[] _rh;
				try
				{
					try
					{
						_output = this._request ("getServices",true);
						_input = this._invoke (_output);
						// The names sequence is unmarshalled by its helper, which reads the length
						// first and then each element; an empty sequence yields an empty array.
						_rh = SeqNamesHelper.read (_input);
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("getServices",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.getServices ();
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Return the service schema
		*/
	public float getServiceSchema (String serviceName) throws connection_failure
	{
		// Same retry loop as newService, taking one argument.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				float _rh;
				try
				{
					try
					{
						_output = this._request ("getServiceSchema",true);
						// The service name is the only argument, sent as a wide string.
						_output.write_wstring (serviceName);
						_input = this._invoke (_output);
						// The schema comes back as a 32-bit float, like getOCASchema.
						_rh = _input.read_float ();
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("getServiceSchema",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					return _self.getServiceSchema (serviceName);
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/** Sets up service connections for the users.
		*@returns obj references to the services
		*@param usernames The usernames
		*@param hosts The links
		*@exception connection_failure Could not set up the connection.
		*/
	public org.omg.CORBA.Object[] newServices (String[] usernames, String[] hosts) throws connection_failure
	{
		// Same retry loop as newService, but each argument and the result is a sequence.
		while (true)
		{
			if (!this._is_local ())
			{
				org.omg.CORBA.portable.OutputStream	_output = null;
				org.omg.CORBA.portable.InputStream	_input = null;

				org.omg.CORBA.Object[] _rh;
				try
				{
					try
					{
						_output = this._request ("newServices",true);
						// Usernames are written as a whole sequence before hosts; the two arrays
						// are not checked against each other for length here, so any pairing of
						// entries is left to the server.
						SeqNamesHelper.write (_output,usernames);
						SeqNamesHelper.write (_output,hosts);
						_input = this._invoke (_output);
						// The result sequence of object references is unmarshalled by its helper;
						// each entry is untyped and must be narrowed by the caller.
						_rh = SeqObjectsHelper.read (_input);
						return _rh;
					}
					catch (org.omg.CORBA.portable.RemarshalException _rm)
					{
					}
					catch (org.omg.CORBA.portable.ApplicationException _ax)
					{
						String _id = _ax.getId ();
						_input = _ax.getInputStream ();
						if (_id.equals (connection_failureHelper.id ()))
							throw connection_failureHelper.read (_input);
						else
							throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "+ _id);
					}
				}
				finally
				{
					this._releaseReply (_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject	_so = this._servant_preinvoke ("newServices",_ob_opsClass);
				if (null == _so)
					continue;
				com.valvovel.img.ImplServ.OSCAFactoryOperations _self = (com.valvovel.img.ImplServ.OSCAFactoryOperations)_so.servant;
				try
				{
					// Local path passes the caller's arrays straight to the servant without
					// copying them, so the servant sees the same array objects the caller holds.
					return _self.newServices (usernames,hosts);
				}
				finally
				{
					this._servant_postinvoke (_so);
				}

			}
		}

	}

	/**
	 * Expected servant type passed to every _servant_preinvoke; a static final field, so it is set
	 * during class initialisation before any method can run.
	 */
	public static final Class _ob_opsClass = com.valvovel.img.ImplServ.OSCAFactoryOperations.class;
}
