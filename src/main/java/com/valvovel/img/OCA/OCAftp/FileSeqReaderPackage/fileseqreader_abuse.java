/*
 * Describes the user exception raised when the file sequence reader interface is misused, carrying
 * an error number, a severity and a reason that fileseqreader_abuseHelper marshals in that order.
 */
package com.valvovel.img.OCA.OCAftp.FileSeqReaderPackage;

import org.omg.CORBA.UserException;

/**
*  Exception due to misapplication of the file_seq_reader interface
*
**/

public final class fileseqreader_abuse extends UserException
{
	public short errNum;

	public com.valvovel.img.OCA.OCAftp.severity severity;

	public String reason;

	public fileseqreader_abuse() {
		super(fileseqreader_abuseHelper.id());
	}

	public		fileseqreader_abuse(short errNum, com.valvovel.img.OCA.OCAftp.severity severity, String reason)
	{
		super(fileseqreader_abuseHelper.id());
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public		fileseqreader_abuse(String _reason, short errNum, com.valvovel.img.OCA.OCAftp.severity severity, String reason)
	{
		// The message is the repository id, a space, then _reason; the reason field is set
		// separately from the last argument.
		super(fileseqreader_abuseHelper.id() + " " + _reason);
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}
}
