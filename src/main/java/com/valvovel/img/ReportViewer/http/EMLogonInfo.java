package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * HTTP Logon Information: server name, database name, user name,
 * password, subreport name, index.
 * Information describes the report file's logon
 * information for one table. When we are used for a subreport
 * information, we append an '@' and subreportname and set the <I>index</I> 
 * field of this object.
 */

public class EMLogonInfo extends EM_Object
{
	private static final String USERID_TAG = "user";
	private static final String PASSWD_TAG = "password";
    private static final String SUBREPORT_SEPARATOR = "@";
    private static final String SERVER_SEPARATOR = "-";
    private static final String DATABASE_SEPARATOR = ".";
	
	private boolean 	bNeedsInfo = false;
	private String  	szServerName = new String();
	private	String		szDatabaseName = new String();
	private String  	szUserId = new String();
	private String  	szPasswd = new String();
    private String      szSubreportName = new String();        //non-zero length only for subrpt info
    private int         index;
    private String      szOlapCubeName = new String();
    private String      szOlapConnectionStr = new String();


	/**
	 * True for names beginning with "user" or "password", including decorated forms such as
	 * "user1" or "user-srv.db".
	 */
	public static boolean isOneOf(String name)
	{
		if( (! name.startsWith(USERID_TAG)) &&
			(! name.startsWith(PASSWD_TAG)) )
			return false;		// no match
		
		return true;
    }

    /* 
     * parses the object name to obtain the index number
     */
    protected static int getObjectIndex(String name)
    {
        // For "user3" returns 3; a non-numeric or empty suffix, or any other prefix, returns -1.
        try {
            if (name.startsWith(USERID_TAG)) {
                return Integer.parseInt(name.substring(USERID_TAG.length()));
            }
            else if (name.startsWith(PASSWD_TAG)) {
                return Integer.parseInt(name.substring(PASSWD_TAG.length()));
            }
            else {
                return -1;
            }
        }
        catch(NumberFormatException e) {
            return -1;
        }
    }

    /*
     * parses a string with the format "user-server_name.database_name"
     */
    protected boolean parseServerAndDatabaseName(String fullName)
    {
        // "user-srv.db" splits into "user" and "srv.db"; a name without "-" is rejected so the
        // caller falls back to the index form.
        StringTokenizer serverTokens = new StringTokenizer(fullName, SERVER_SEPARATOR);

        if (serverTokens.countTokens() < 2) {
            return false; // can't have a server/database without the separator
        }

        // skip the 'user' or 'password' token
        serverTokens.nextToken();

        String decoratedDatabaseName = serverTokens.nextToken();
        
        // a token after the separator is the server
        // and the database name...
        StringTokenizer databaseTokens = new StringTokenizer(decoratedDatabaseName, DATABASE_SEPARATOR);

        // "srv.db" yields server "srv" and database "db"; any further "."-separated parts are
        // ignored.
        if (databaseTokens.countTokens() < 2) {
            return false; // can't have a server/database without the separator
        }

            // first token is the server name
        szServerName = databaseTokens.nextToken();

            // 2nd (and possibly last...) token is the database name
        szDatabaseName = databaseTokens.nextToken();

        // Index -1 marks that this object is identified by server and database rather than by
        // number.
        index = -1; // override the default

        return true;
    }
    
    
	/**
	 * Default constructor - object is filled in later by calling
	 * setData.
	 */
	public EMLogonInfo()
	{
	}


	public EMLogonInfo(String data)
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


	public String getServerName()
	{
		return szServerName;
	}

	
	public String getDatabaseName()
	{
		return szDatabaseName;
	}


	public String getUserId()
	{
		return szUserId;
	}
	
	
	public void setUserId(String szUserId)
	{
		this.szUserId = szUserId;
	}
	
	
	public String getPasswd()
	{
		return szPasswd;
	}
	
	
	public void setPasswd(String szPasswd)
	{
		this.szPasswd = szPasswd;
	}
	
	
	public String getSubreportName()
	{
		return szSubreportName;
	}

    
    public boolean isSubreportInfo()
    {
        // An empty subreport name means the logon information belongs to the main report.
        if(szSubreportName.length() <= 0)
            return false;
        
        return true; // strlen > 0, thus a subreport name was found
    }
    
    
    protected void setSubreportName(String subreportName)
	{
		this.szSubreportName = subreportName;
	}
    
    
    /*
     *  Index taken from the object name, or -1 when the name carries
     *  a server and database name instead.
     */
    public int getIndex()
    {
        return index;
    }
    
    
    protected void setIndex(String name)
    {
        index = EMLogonInfo.getObjectIndex(name);
    }
   
    
    /*
     * fills the object from '&'-separated name=value pairs
     */
	public void setData(String fullName)
	{
		/*
		 * getting the logon name-value input is a combination of
		 * * tokenizing by &s,
		 * * tokenizing by '='s to break it into pieces and then
		 * * tokenizing the name by '@' if it is a sub-report
		 *    and
		 * * * extracting the object index from the name (<user1>)
		 */
        String subreportName;
		// Each pair is parsed on its own, so later pairs overwrite fields set by earlier ones;
		// pairs without exactly one "=" (empty value, or "=" inside the value) are skipped.
		StringTokenizer pairTokens = new StringTokenizer(fullName, "&");

		while(pairTokens.hasMoreTokens()) {
			StringTokenizer pieceTokens;
			StringTokenizer nameTokens;
			String name;
			
			pieceTokens = new StringTokenizer(pairTokens.nextToken(), "=");
			if(pieceTokens.countTokens() == 2) {
				name = pieceTokens.nextToken();
				
                subreportName = new String("");
                
                nameTokens = new StringTokenizer(name, SUBREPORT_SEPARATOR);
                // For "user1@sub" the name becomes "user1" and the subreport "sub"; anything after
                // a second "@" is dropped.
                if(nameTokens.countTokens() >= 2) {       // if the name is separated by the '@', it's a subreport
                    name = nameTokens.nextToken();          // use up the token we had
                    subreportName = nameTokens.nextToken(); // use the second token as the subreport name
                }
                
                // try the server-database format first, otherwise
                // take the index from the name.
                if (! parseServerAndDatabaseName(name)) {
                    // parseServerAndDatabaseName sets index to -1 itself, so setIndex runs only
                    // for the numbered form.
                    setIndex(name);
                }
                
				setSubreportName(subreportName);
				
				// The prefix test runs on the name with any "@subreport" part already removed.
				if(name.startsWith(USERID_TAG)) {
					setUserId(pieceTokens.nextToken());
				}
				
				else if(name.startsWith(PASSWD_TAG)) {
					setPasswd(pieceTokens.nextToken());
				}
			}
		}
    }
	
	
	/**
	 * Fill the object based on the information in the record passed in.
	 */
	public boolean init(TSLVRecord record, ServerMessage message)
	{
		ServerReportChannel reportChannel = message.getReportChannel();
        
		try {
			// Field order must match the record layout: flag, server, database, subreport, index
			// byte, then the two OLAP strings.
			this.bNeedsInfo = record.readBoolean();
						
			this.szServerName    = record.readUTF8String();
			this.szDatabaseName  = record.readUTF8String();
			// User id and password are not part of the record and are reset to empty here.
			this.szUserId        = new String();  // no userid/passwd currently
			this.szPasswd        = new String();
            this.szSubreportName = record.readUTF8String();
            this.index           = record.readUnsignedByte();
            // The OLAP strings are optional; if they cannot be read they default to empty and the
            // record still succeeds.
            try {
                this.szOlapCubeName       = record.readUTF8String();
                this.szOlapConnectionStr  = record.readUTF8String();
            } 
            catch(IOException ex) {
                this.szOlapCubeName       = "";
                this.szOlapConnectionStr  = "";
            };
		}
		catch(IOException ex) {
			return false;
		}

		reportChannel.addLogonInfo(this);

		return true;
	}



	public String toString(int version)
	{
        // The server/database form is used for version 0 or above 2, and only when both names are
        // non-empty; otherwise the numbered form is used.
        if( ( version == 0 || version > 2)              // server/database name format
          && (szServerName.length() != 0)               // has a server name
          && (szDatabaseName.length() != 0)             // has a database name
        ) {
            if(szSubreportName.length() > 0) {
                return 
                    (
                        URLEncoder4DBCS.encode(       // encoding the name will encode the @reportName tag too
                            USERID_TAG + SERVER_SEPARATOR + szServerName
                                       + DATABASE_SEPARATOR + szDatabaseName
                            + SUBREPORT_SEPARATOR + szSubreportName
                        )
                    )
                  + "="
                  + URLEncoder4DBCS.encode(szUserId)
                  + "&"
                  + (
                        URLEncoder4DBCS.encode(       // encoding the name will encode the @reportName tag too
                            PASSWD_TAG + SERVER_SEPARATOR + szServerName
                                       + DATABASE_SEPARATOR + szDatabaseName
                            + SUBREPORT_SEPARATOR + szSubreportName
                        )
                    )
                    + "="
                    + URLEncoder4DBCS.encode(szPasswd);
          }
          else { // it's the main report
            return
                  (
                        URLEncoder4DBCS.encode(
                            USERID_TAG + SERVER_SEPARATOR + szServerName
                                       + DATABASE_SEPARATOR + szDatabaseName
                        )
                    )
                  + "="
                  + URLEncoder4DBCS.encode(szUserId)
                  + "&"
                  + (
                        URLEncoder4DBCS.encode(
                            PASSWD_TAG + SERVER_SEPARATOR + szServerName
                                       + DATABASE_SEPARATOR + szDatabaseName
                        )
                    )
                    + "="
                    + URLEncoder4DBCS.encode(szPasswd);                
          } 
        }
        else { // index format
            if(szSubreportName.length() > 0) {
                return 
                    (
                        URLEncoder4DBCS.encode(USERID_TAG + index + SUBREPORT_SEPARATOR + szSubreportName)
                    )
                  + "="
                  + URLEncoder4DBCS.encode(szUserId)
                  + "&"
                  + (
                        URLEncoder4DBCS.encode(PASSWD_TAG + index + SUBREPORT_SEPARATOR + szSubreportName)
                    )
                    + "="
                    + URLEncoder4DBCS.encode(szPasswd);
            }
            else {
                // Here, as in the other branches, the name and the value are encoded
                // separately.
                return 
                      (URLEncoder4DBCS.encode(USERID_TAG + index) + "=" + URLEncoder4DBCS.encode(szUserId))
                      + "&"
                      + (URLEncoder4DBCS.encode(PASSWD_TAG + index) + "=" + URLEncoder4DBCS.encode(szPasswd));
            }
        }
	}
}
