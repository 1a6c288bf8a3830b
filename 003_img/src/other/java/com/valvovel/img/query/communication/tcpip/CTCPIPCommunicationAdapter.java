/*
 * Sends one request to a remote server over a new TCP connection and turns the reply into an
 * IResultInfo. The constructor resolves the host once. Each Request call opens the socket through
 * getSocketConnection and writes a frame of request code, request ID, object name and the
 * serialized security context and argument. It then reads one length-prefixed serialized reply and
 * closes the socket. Errors do not escape Request: they become a result code of -1 with a
 * description.
 */
package com.valvovel.img.query.communication.tcpip;

import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.datadefinition.CSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class CTCPIPCommunicationAdapter implements ICommunicationAdapter {
	
	String url;
	int remoteHostPort;
	InetAddress hostAddr;
	
	/**
	 * getSocketConnection sets these three fields and replaces them on every Request, so they hold
	 * only the latest connection.
	 */
	Socket socket;
	DataOutputStream sout;
	DataInputStream sin;

	CSerializer m_Serializer;
	
	public CTCPIPCommunicationAdapter(String url, int remoteHostPort) 
									throws UnknownHostException {
		this.url = url;
		this.remoteHostPort = remoteHostPort;
		// The name is resolved once, here, so an unknown host fails at construction with
		// UnknownHostException and not on each request.
		hostAddr = InetAddress.getByName(this.url);	
		m_Serializer = new CSerializer();
	}

	public IResultInfo Request(int RequestCode, int RequestID, String ObjectName, 
											ISecurityContext securityContext, Object argument) {
		Object	result = null;
		int rc = 0;
		String rsDescription = null;

		try {
			
			getSocketConnection();

			//calculate BLOB size...
			byte[] sendObjectName = new byte[0];
			
			// A null name is sent as a zero-length field; getBytes encodes with the platform
			// default charset.
			if (ObjectName != null) sendObjectName = ObjectName.getBytes();
			byte[] secBlob = m_Serializer.saveToBytes(securityContext);
			byte[] argumentBlob = m_Serializer.saveToBytes(argument);	
			
			// Counts the six leading ints as 24 bytes, plus the payload. For a 3-byte name, a
			// 10-byte security blob and a 20-byte argument, this gives 24+3+4+10+4+20 = 65.
			int blobSize = 6*4 + 
																	sendObjectName.length+4+
																	secBlob.length+4+
																	argumentBlob.length;
																	
			sout.writeInt(blobSize);		
			sout.writeInt(blobSize);		
			sout.writeInt(4);														     
			sout.writeInt(RequestCode);		
			sout.writeInt(4);														     
			sout.writeInt(RequestID);
																	    
			sout.writeInt(sendObjectName.length);
			sout.write(sendObjectName);	
			    											  					     
			sout.writeInt(secBlob.length);		
			sout.write(secBlob);
			
			sout.writeInt(argumentBlob.length);		
			sout.write(argumentBlob);
						
			sout.flush();		

			//read result...
			int rsBlobSize = 0;
			byte[] rsBlob = null;
			try {
				// The reply is an int length followed by that many bytes, and readFully blocks
				// until all of them have arrived.
				rsBlobSize = sin.readInt();
				rsBlob = new byte[rsBlobSize]; 
				sin.readFully(rsBlob);
			} catch (IOException ie) {
				// A failed read leaves the size at zero, so the finally block below reports
				// "Server failed".
				rsBlobSize = 0;
			} finally		{			
				// A reply of 0 or 1 bytes counts as a failure; anything larger is deserialized
				// into the result.
				if (rsBlobSize > 1) {
					result = m_Serializer.loadFromBytes(rsBlob);
				}
				else {
					rc = -1;
					rsDescription = "Server failed";
				}
			}

		} catch (Throwable e) {
			// This also catches errors raised while handling the reply, and the exception message
			// then replaces any description set earlier.
			rc = -1;
			rsDescription = e.getMessage();
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so each request uses its own connection and leaves
			// none open.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ce) {
				}
			}
		}
		
		// A reply that is already an IResultInfo is returned as is. Anything else is wrapped with
		// the code and description, so a failed call gives rc -1 and a null result.
		if (result instanceof IResultInfo) return (IResultInfo) result;
		else
		return new CResultInfo(rc,rsDescription,result);
	}

	public void getSocketConnection() throws java.io.IOException {
		socket = new Socket(hostAddr, remoteHostPort);								
		sout = new DataOutputStream(socket.getOutputStream());
		sin = new DataInputStream(socket.getInputStream());	  	
	}
	


}
