/*
 * Reads a short server version from a record and passes it to the message's report channel.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * HTTP Server Version Information 
 * The format is:-
 *    short   server version
 */

public class EMServerVersion extends EM_Object
{	
	public boolean init(TSLVRecord record, ServerMessage message)
	{
		ServerReportChannel reportChannel = message.getReportChannel();
        short               serverVersion;
        
		try {
			serverVersion = record.readShort();
		}
		catch(IOException ex) {
			// On a read failure the channel's version is not set.
			return false;
		}
        reportChannel.setServerVersion(serverVersion);
        return true;
	}
}
