package com.valvovel.img.query.communication.tcpip;

import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.CSerializer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class implements the ICommunicationAdapter.  It sends its requests
 * to the query server over a plain TCP/IP socket on a single port.
 */
public class CTCPIPCommunicationAdapter implements ICommunicationAdapter
{
	/**
	 * Used when the bundle gives no port or a port that does not parse.
	 */
	protected static final int DEFAULT_PORT = 1560;

	protected String m_url;

	/**
	 * This constructor checks that the server is reachable by opening
	 * and closing a connection to the specified host.
	 *
	 * @param hostName <CODE>String</CODE> specifying address of the server
	 * @exception UnknownHostException thrown if the host cannot be resolved or reached
	 */
	public CTCPIPCommunicationAdapter(String hostName) throws UnknownHostException
	{
		super();

		try
		{
			// The bundle is optional; without it the default port and plain messages are used.
			m_resourceBundle = ResourceBundle.getBundle("com.valvovel.img.query.communication.CommunicationResource");
		}
		catch (MissingResourceException e)
		{
		}

		if (m_resourceBundle != null)
		{
			try
			{
				// A value that does not parse leaves the port at -1, so the default applies below.
				m_remoteHostPort = Integer.parseInt(m_resourceBundle.getString("QueryServer.Tcpip.StreamListenPort"));
			}
			catch (NumberFormatException e) 
			{
			}
			catch (MissingResourceException e)
			{
			}
		}

		if (m_remoteHostPort == -1)
		{
			m_remoteHostPort = DEFAULT_PORT;
		}

		m_url = hostName;
		// Resolves the host once; every request reuses this address.
		m_hostAddr = InetAddress.getByName(m_url);
		m_Serializer = new CSerializer();
		try
		{
			// Probe connection. Any I/O failure is reported as UnknownHostException, so an
			// unreachable server and an unknown host look the same.
			Socket openClose = new Socket(m_hostAddr, m_remoteHostPort);
			openClose.close();
		}
		catch (IOException ex)
		{
			throw new UnknownHostException(m_url);
		}
	}

	/**
	 * This method is used by peers of this object to send a request.
	 *
	 * @param requestCode <CODE>int</CODE> specifying request type
	 * @param requestSubCode <CODE>int</CODE> identifies more specific type of the request
	 * @param docId <CODE>String</CODE> identifing the document
	 * @param securityContext <CODE>ISecurityContext</CODE> object providing authentication/validation info
	 * @param requestData <CODE>Object</CODE> contains the request parameters
	 * @return an implementation of the <CODE>IResultInfo</CODE> interface
	 * @see com.valvovel.img.query.communication.IResultInfo
	 */
	public IResultInfo Request( int requestCode,
							 	int requestSubCode,
							 	String docId,
							 	ISecurityContext securityContext,
							 	Object requestData )
	{
		Socket socket = null;
		DataOutputStream oStream = null;
		DataInputStream iStream = null;
		Object result = null;

		int nResult = 0;
		String sErrorString = null;

		try
		{
			try
			{
				// A new socket for every request; the finally block below always closes it.
				socket = new Socket(m_hostAddr, m_remoteHostPort);
				oStream = new DataOutputStream(socket.getOutputStream());
				iStream = new DataInputStream(socket.getInputStream());
			}
			catch (IOException ex)
			{
				nResult = -1;
				if (m_resourceBundle != null)
				{
					try
					{
						sErrorString = MessageFormat.format(m_resourceBundle.getString ("ErrMsg_ConnectServerFailed"),
								new Object [] {m_url, ex.getLocalizedMessage()});
					}
					catch (MissingResourceException e) {}
				}
				if (sErrorString == null)
					sErrorString = ex.getLocalizedMessage();
			}

			if (nResult == 0)
			{    
				byte[] docBuffer = new byte[0];
					
				if ( docId != null )
					docBuffer = docId.getBytes();

				// serialize the objects
				byte[] secBuffer = m_Serializer.saveToBytes( securityContext );
				byte[] reqBuffer = m_Serializer.saveToBytes( requestData );

				// write total size (twice), request codes and sized docID string
				int nSize = 24 + docBuffer.length + 4 + secBuffer.length + 4 + reqBuffer.length;
				oStream.writeInt(nSize);
				oStream.writeInt(nSize);
				oStream.writeInt( 4 );
				oStream.writeInt( requestCode );
				oStream.writeInt( 4 );
				oStream.writeInt( requestSubCode );
				oStream.writeInt( docBuffer.length );
				oStream.write( docBuffer );

				// write securityContext object
				oStream.writeInt( secBuffer.length );
				oStream.write( secBuffer );

				// write requestData object
				oStream.writeInt( reqBuffer.length );
				oStream.write( reqBuffer );

				// Flush without closing: the same socket still has to carry the reply.
				oStream.flush();

				// how much data is in the reply?
				int dataLen = 0;
				byte[] inBuf = null;
				
				try
				{
					dataLen = iStream.readInt();

					// A length of 0 or 1 carries no object and ends as a general server failure.
					if ( dataLen > 1 )
					{
						// Reads in chunks so a large claimed length does not allocate its full
						// size up front.
						inBuf = readBytes( iStream, dataLen );
						result = m_Serializer.loadFromBytes( inBuf );
					}
				}
				catch( IOException e )
				{
					// Unlike the HTTP adapter, a read error is swallowed here and the caller sees
					// only the general message.
					dataLen = 0;
				}
				finally
				{
					if ( ! ( (dataLen != 0) && (result != null) ) )
					{
						nResult = -1;
						if (m_resourceBundle != null)
						{
							try
							{
								sErrorString = m_resourceBundle.getString(
														"ErrMsg_GeneralServerFailed");
							}
							catch (MissingResourceException e) {}
						}
						
						if (sErrorString == null)
							sErrorString = "Server failed";
					}
				}
			}
		}
		catch (Throwable e)
		{
			nResult = -1;
			sErrorString = e.getLocalizedMessage();
			e.printStackTrace();
		}
		finally
		{
			// Closes the input, then the output, then the socket. An exception on one close skips
			// the ones after it.
			try
			{
				if ( iStream != null )
				{
					iStream.close();
					iStream = null;
				}

				if ( oStream != null )
				{
					oStream.close();
					oStream = null;
				}

				if ( socket != null )
				{
					socket.close();
					socket = null;
				}
			}
			catch ( IOException ex )
			{ }
		}

		// A result the server sent as IResultInfo is returned as it is; anything else is wrapped.
		if ( result instanceof IResultInfo )
			return (IResultInfo) result;
		else
			return new CResultInfo( nResult, sErrorString, result );
	}

	/**
	 * This method allows the adapter to release any resources under its control.  Right now
	 * this only means dropping the host address, the serializer and the resource bundle
	 */
	public void free()
	{
		// After free() requests fail, and the failure comes back as a result.
		m_hostAddr = null;
		m_Serializer = null;
		m_resourceBundle = null;
	}
	/**
	 * This method is used by the query service to decide whether to use intra-process
	 * communication or force serialization inter-process communication.
	 * @return true if the receiver is in the same address space else false
	 */			
	public boolean inSameProcess()
	{
		return false;
	}

	/**
	 * Reads exactly <CODE>len</CODE> bytes, growing the buffer only as data arrives.
	 */
	private static byte[] readBytes( DataInputStream in, int len ) throws IOException
	{
		// The first allocation is at most 8 KB. A length of 0 or less gives an empty array.
		ByteArrayOutputStream buf = new ByteArrayOutputStream( Math.min( len, 8192 ) );
		byte[] chunk = new byte[ 8192 ];
		int remaining = len;
		while ( remaining > 0 )
		{
			int n = in.read( chunk, 0, Math.min( remaining, chunk.length ) );
			if ( n < 0 )
				throw new EOFException();
			buf.write( chunk, 0, n );
			remaining -= n;
		}
		return buf.toByteArray();
	}
	
	/**
	 * -1 means not yet configured, which is what the constructor checks before applying
	 * DEFAULT_PORT.
	 */
	protected int m_remoteHostPort = -1;
	protected InetAddress m_hostAddr;
	protected CSerializer m_Serializer;
	protected ResourceBundle m_resourceBundle;
}
