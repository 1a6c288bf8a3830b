package com.valvovel.img.query.communication.http;

import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.CSerializer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class implements the ICommunicationAdapter.  It sends its requests
 * to the query server over an HTTP connection.
 */
public class HTTPCommunicationAdapter implements ICommunicationAdapter
{
	/**
	 * Not read or written anywhere in this class.
	 */
	static boolean m_bHttpsHandlerInstalled = false;
	protected URL m_url;
	protected CSerializer m_Serializer;
	/**
	 * Built once in the constructor so each Request does not join strings again.
	 */
	protected String m_sMiscDocId;    // Cached copy of docID for ";-1;"
	protected String m_sNullDocId;    // Cached copy of docID for ";;"
	protected ResourceBundle m_resourceBundle;

	/**
	 * Creates an adapter that posts its requests to the given URL.
	 *
	 * @param urlString <CODE>String</CODE> specifying address of the server
	 * @exception MalformedURLException thrown if URL string is incorrect format
	 * @exception UnknownHostException declared for callers of this adapter
	 */
	public HTTPCommunicationAdapter(String urlString) throws MalformedURLException, UnknownHostException
	{
		super();

		// A malformed address fails here, when the adapter is built, not on the first request.
		m_url = new URL(urlString);
		m_Serializer = new CSerializer();
		
		// Each cached id is the URL followed by the document part.
		m_sMiscDocId = urlString +";-1;";	// Cache the most common docIDs
		m_sNullDocId = urlString +";;";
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
		// Substitue cached copy of docID if it is the usual ones
		if ( (docId == null) || docId.length() == 0 )	docId = m_sNullDocId;
		else if ( docId.equals(";-1;") )				docId = m_sMiscDocId;
		
		// nResult stays 0 only if every step succeeds; any failure sets -1 together with a
		// message.
		Object result = null;
		DataOutputStream oStream = null;
		DataInputStream iStream = null;
		URLConnection conn = null;
		String sErrorString = null;
		int nResult = 0;
		
		try
		{
			try
			{
				// Each request opens a new connection; none is kept between calls.
				conn = m_url.openConnection();
			}
			catch (IOException ex)
			{
				nResult = -1;
				if (m_resourceBundle != null)
				{
					try
					{
						sErrorString = MessageFormat.format(m_resourceBundle.getString ("ErrMsg_ConnectServerFailed"),
															new Object [] {m_url, ex.getLocalizedMessage()} );
					}
					catch (MissingResourceException e) {}
				}
				// Falls back to the bare exception text when there is no bundle or no localized
				// message.
				if (sErrorString == null)
					sErrorString = ex.getLocalizedMessage();
			}

			if ( nResult == 0 )
			{
				conn.setRequestProperty( "Content-Type", "application/octet-stream" );
				conn.setDefaultUseCaches( false );
				conn.setUseCaches( false );
				conn.setDoInput( true );
				conn.setDoOutput( true );

				// The body must be fully written before the reply is read.
				oStream = new DataOutputStream( conn.getOutputStream() );  //open connection

				// A null docId is replaced above, so this empty default only guards against a
				// missing id.
				byte[] docBuffer = new byte[0];
				if ( docId != null )
					docBuffer = docId.getBytes();

				// serialize the objects
				byte[] secBuffer = m_Serializer.saveToBytes( securityContext );
				byte[] reqBuffer = m_Serializer.saveToBytes( requestData );

				// write total size, request codes and sized docID string
				oStream.writeInt( 24 + docBuffer.length + 4 + secBuffer.length + 4 + reqBuffer.length );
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

				oStream.flush();
				// Closing the output ends the request body before the reply is requested.
				oStream.close();

				// A connection already open refuses the call (newer VMs with IllegalStateException).
				try
				{
					conn.setDoInput( true );
				}
				catch( IllegalAccessError | IllegalStateException ex )
				{}

				conn.connect();

				iStream = new DataInputStream(
						new BufferedInputStream(conn.getInputStream()));

				// how much data is in HTTP stream?
				int dataLen = 0;
				byte[] inBuf = null;

				try
				{
					dataLen = iStream.readInt();

					// A length of 0 or 1 carries no object, and the finally block below reports it
					// as a server failure.
					if ( dataLen > 1 )
					{
						// The reply length comes from the server, so bytes are read in chunks
						// rather than all allocated up front.
						inBuf = readBytes( iStream, dataLen );
						result = m_Serializer.loadFromBytes( inBuf );
					}
				}
				catch( IOException e )
				{
					e.printStackTrace();
					dataLen = 0;
					// After the finally block sets the general message, the outer IOException
					// handler replaces it with this exception's text.
					throw e;			// Chain up!
				}
				finally
				{
					// A failure is a zero length, a null deserialized object, or an exception
					// while reading.
					if ( ! ( ( dataLen != 0 ) && (result != null) ) )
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
		catch( UnknownHostException ex )
		{
			nResult       = -1;
			sErrorString  = ex.getLocalizedMessage();
		}
		catch (ProtocolException ex)
		{
			nResult       = -1;
			sErrorString  = ex.getLocalizedMessage();
		}
		catch (ConnectException ex)
		{
			nResult       = -1;
			sErrorString  = ex.getLocalizedMessage();
		}
		catch (SocketException ex)
		{
			nResult       = -1;
			sErrorString  = ex.getLocalizedMessage();
		}
		catch (IOException e)
		{
			nResult = -1;
			sErrorString = e.getLocalizedMessage();
		}
		catch (ClassNotFoundException e)
		{
			nResult = -1;
			sErrorString = e.getLocalizedMessage();
		}
		catch (Throwable e)
		{
			nResult = -1;
			sErrorString = e.getLocalizedMessage();
		}
		finally
		{
			if ( iStream != null )
			{
				try
				{
					iStream.close();
				}
				catch (IOException ex) {}
			}
		}
		
		System.gc();

		// The server may send back a complete IResultInfo. Any other object is wrapped with the
		// status and message.
		if ( result instanceof IResultInfo )
			return (IResultInfo) result;
		else
			return new CResultInfo( nResult, sErrorString, result );
	}

	/**
	 * This method allows the adapter to release any resources under its control.  Right now
	 * this only means dropping the serializer and the resource bundle
	 */
	public void free()
	{
		// After free() every Request fails, and the failure comes back as a result, not thrown.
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
		// Caps the first allocation at 8 KB, whatever length is claimed. A length of 0 or less
		// returns an empty array.
		ByteArrayOutputStream buf = new ByteArrayOutputStream( Math.min( len, 8192 ) );
		byte[] chunk = new byte[ 8192 ];
		int remaining = len;
		while ( remaining > 0 )
		{
			int n = in.read( chunk, 0, Math.min( remaining, chunk.length ) );
			// A stream that ends early is an error rather than a short buffer.
			if ( n < 0 )
				throw new EOFException();
			buf.write( chunk, 0, n );
			remaining -= n;
		}
		return buf.toByteArray();
	}
	
}
