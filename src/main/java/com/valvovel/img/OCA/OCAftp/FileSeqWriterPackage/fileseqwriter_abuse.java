/*
 * Describes the user exception raised when the file sequence writer interface is misused, carrying
 * an error number, a severity and a reason that fileseqwriter_abuseHelper marshals in that order.
 */
package com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage;

import org.omg.CORBA.UserException;

/**
*  Exception due to misapplication of the file_seq_writer interface
*
**/

public final class fileseqwriter_abuse extends UserException
{
	public short errNum;

	public com.valvovel.img.OCA.OCAftp.severity severity;

	public String reason;

	public fileseqwriter_abuse() {
		super(fileseqwriter_abuseHelper.id());
	}

	public		fileseqwriter_abuse(short errNum, com.valvovel.img.OCA.OCAftp.severity severity, String reason)
	{
		super(fileseqwriter_abuseHelper.id());
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public		fileseqwriter_abuse(String _reason, short errNum, com.valvovel.img.OCA.OCAftp.severity severity, String reason)
	{
		// The message is the repository id, a space, then _reason; the reason field is set
		// separately from the last argument.
		super(fileseqwriter_abuseHelper.id() + " " + _reason);
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}
}
