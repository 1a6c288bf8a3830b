/*
 * Holds one report prompt, filled either from a server record by init or from a "promptN=value"
 * string by setData, and written back as "promptN=value" by toString. init reads the fields in
 * stream order, picks the current value from the needs-info flag, and registers the prompt with
 * the report channel.
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.ReportViewer.TSLVRecord;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Record data:
 *
 * Field name:  Size:	  Remarks:
 * ----------------------------------------------------------------------
 * bNeedsInfo	1 byte    BOOLEAN
 * strName	    UTF-8	  STRING
 * strPrompt	UTF-8     STRING
 * DefaultValue	UTF-8	  STRING
 * Type	        1 byte	  Integer
 *                        Valid types include
 *                            Number:       0x00
 *                            Currency:     0x01
 *                            Boolean:      0x02
 *                            Date:         0x03
 *                            String:       0x04
 *                            DateTime:     0x05
 *                            Time:         0x06
 * Index        1 byte    Index number appended to the
 *                        prompt element.
 *                        UNSIGNED
 */
public class EMPromptInfo extends EM_Object
{
	/**
	 * prompt types
	 */
	public static final int NUMBER = 0;
	/**
	 * Type codes matching the unsigned type byte that init stores in promptType.
	 */
	public static final int CURRENCY = 1;
	public static final int BOOLEAN = 2;
	public static final int DATE = 3;
	public static final int STRING = 4;
	public static final int DATETIME = 5;
	public static final int TIME = 6;

	/**
	 * tag for object names
	 */
	private static final String TAG = "prompt";

	/**
	 * Misc
	 */
	private boolean bNeedsInfo = false;

	/**
	 * Parameter data strings:
	 */
	private String szPromptName = "";
	private String szPromptString = "";
	private String szDefaultValue = "";
	private String szCurrentValue = "";
	private int promptType;
	private int index;

	public static boolean isOneOf(String name) {
		if (name.startsWith(TAG)) {
			return true;
		}

		return false;
	}

	/**
	 * Parses the digits after the tag, so "prompt3" gives 3; a name without the tag, or with a
	 * non-numeric suffix such as "promptX", gives -1.
	 */
	protected static int getObjectIndex(String name) {
		try {
			if (name.startsWith(TAG)) {
				return Integer.parseInt(name.substring(TAG.length()));
			}
		}
		catch (NumberFormatException e) {
			return -1;
		}

		return -1;
	}

	public EMPromptInfo() {
		super();
	}

	public EMPromptInfo(String data) {
		super();
		setData(data);
	}

	public boolean needsInfo() {
		return bNeedsInfo;
	}

	public void needsInfo(boolean needs) {
		bNeedsInfo = needs;
	}

	public String getPromptName() {
		return szPromptName;
	}

	public String getPromptString() {
		return szPromptString;
	}

	public String getDefaultValue() {
		return szDefaultValue;
	}

	public String getCurrentValue() {
		return szCurrentValue;
	}

	public void setCurrentValue(String val) {
		szCurrentValue = val;
	}

	public int getPromptType() {
		return promptType;
	}

	public int getIndex() {
		return index;
	}

	protected void setIndex(String name) {
		index = getObjectIndex(name);
	}

	/**
	 * "prompt3=abc" sets index 3 and current value "abc". StringTokenizer skips empty tokens, so
	 * "prompt3=" sets the index but leaves the current value unchanged, and "prompt3=a=b" keeps
	 * only "a".
	 */
	public void setData(String data) {
		StringTokenizer tokenizer = new StringTokenizer(data, "=");

		// An empty string, or one made only of '=' characters, has no tokens and changes nothing.
		if (tokenizer.countTokens() < 1) {
			return;
		}

		String name = tokenizer.nextToken();

		setIndex(name);

		if (name.startsWith(TAG) && tokenizer.hasMoreTokens()) {
			setCurrentValue(tokenizer.nextToken());
		}
	}

	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		ServerReportChannel reportChannel = serverMessage.getReportChannel();

		// An IOException partway through returns false with the fields read so far already
		// overwritten and the prompt not registered.
		try {
			bNeedsInfo = tslvRecord.readBoolean();

			szPromptName = tslvRecord.readUTF8String();

			szPromptString = tslvRecord.readUTF8String();

			szDefaultValue = tslvRecord.readUTF8String();

			promptType = tslvRecord.readUnsignedByte();

			int index = tslvRecord.readUnsignedByte();

			this.index = index;

			// A prompt that needs input starts with an empty value; otherwise it takes the
			// default, which toString then sends unless setCurrentValue replaces it.
			if (bNeedsInfo) {
				szCurrentValue = new String();
			}
			else {
				szCurrentValue = new String(szDefaultValue);
			}
		}
		catch (IOException e) {
			return false;
		}

		reportChannel.addPromptInfo(this);

		return true;
	}

	/**
	 * Index 2 with current value "10" gives "prompt2=10"; the value is appended as is.
	 */
	public String toString() {
		return new StringBuffer().append(TAG).append(index).append("=").append(szCurrentValue).toString();
	}
}
