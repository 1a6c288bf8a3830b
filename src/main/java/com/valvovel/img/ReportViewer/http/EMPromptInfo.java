package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * HTTP Prompt Information: prompt name, prompt string, default value,
 * current value, prompt type and <I>index</I>.
 */

public class EMPromptInfo extends EM_Object
{
	public final static int NUMBER   = 0;
	public final static int CURRENCY = 1;
	public final static int BOOLEAN  = 2;
	public final static int DATE     = 3;
	public final static int STRING   = 4;
	public final static int DATETIME = 5;
	public final static int TIME     = 6;	
	
	private static final String TAG = "prompt";		


	private boolean 	bNeedsInfo      = false;
	private String  	szPromptName    = "";    
	private String 		szPromptString  = "";
	private String 		szDefaultValue  = "";
	private int         promptType      = EMPromptInfo.NUMBER;
	private String 		szCurrentValue  = "";
    private int         index;

    
	/**
	 * Any name beginning with "prompt" matches, with or without a number.
	 */
	public static boolean isOneOf(String name)
	{
		return name.startsWith(TAG);
    }

    /* 
     * parses the object name to obtain the index number
     */
    protected static int getObjectIndex(String name)
    {
        // For "prompt2" returns 2; a missing or non-numeric suffix gives -1.
        try {
            if (name.startsWith(TAG)) {
                return Integer.parseInt(name.substring(TAG.length()));
            }
            else {
                return -1;
            }
        }
        catch(NumberFormatException e) {
            return -1;
        }
    }

    
	/**
	 * Default constructor - object is filled in later by calling
	 * setData.
	 */
	public EMPromptInfo()
	{
	}


	public EMPromptInfo(String data)
	{
		setData(data);
	}


	public boolean needsInfo()
	{
		return bNeedsInfo;
	}


	public void needsInfo(boolean bNeedsInfo)
	{
		this.bNeedsInfo = bNeedsInfo;
	}


	public String getPromptName()
	{
		return szPromptName;
	}
	
	
	public String getPromptString()
	{
		return szPromptString;
	}
	
	
	public String getDefaultValue()
	{
		return szDefaultValue;
	}
    
    
	public String getCurrentValue()
	{
		return szCurrentValue;
	}
	

	
	public void setCurrentValue(String value)
	{
		this.szCurrentValue = value;
	}

    
    public int getPromptType()
    {
        return promptType;
    }
    
    
    /*
     * index of the prompt, taken from a name of the form <prompt#>
     */
    public int getIndex()
    {
        return index;
    }

    
    protected void setIndex(String name)
    {
        index = EMPromptInfo.getObjectIndex(name);
    }

    
	public void setData(String fullName)
	{
        StringTokenizer nameTokens = new StringTokenizer(fullName, "=");
        // An empty string gives no tokens and leaves the object unchanged.
        if(nameTokens.countTokens() < 1) {
            return; // not a valid prompt data format
        }

        String objectName = nameTokens.nextToken();
        setIndex(objectName); // index is -1 if the name has no valid index number
        if (objectName.startsWith(TAG) && nameTokens.hasMoreTokens()) {
            // Only the first "="-separated part of the value is kept, so a value that itself
            // contains "=" is truncated.
            setCurrentValue(nameTokens.nextToken()); // prompt value is after the name/value separator
        }
    }
	
	
	/**
	 * Fill the object based on the information in the record passed in.
	 */
	public boolean init(TSLVRecord record, ServerMessage message)
	{
		ServerReportChannel reportChannel = message.getReportChannel();
        
		try {
			// Fields are read in record order: flag, name, prompt string, default value, type
			// byte, index byte.
			this.bNeedsInfo 	    = record.readBoolean();						
			this.szPromptName	    = record.readUTF8String();
			this.szPromptString	    = record.readUTF8String();
			this.szDefaultValue     = record.readUTF8String();

            this.promptType =       record.readUnsignedByte();
            this.index      =       record.readUnsignedByte();
            
			// A prompt that needs input starts with an empty current value; otherwise it starts
			// with the default.
			if (bNeedsInfo) {
                this.szCurrentValue = new String();
            }
            else {
                this.szCurrentValue = new String(szDefaultValue);
            }
		}
		catch(IOException ex) {
			return false;
		}
		reportChannel.addPromptInfo(this);

		return true;
	}

    
	public String toString()
	{
        // For index 2 and value "a b" this gives "prompt2=" followed by the encoded value.
        return TAG
              + index
              + "="
              + URLEncoder4DBCS.encode(szCurrentValue);
    }
	
}
