/*
 * Keeps the list of EMLogonInfo entries and serializes the complete ones into a parameter string.
 * update(EMLogonInfo) replaces a matching entry as a whole, while update(String) parses an entry
 * and merges only its non-empty user id and password into a match. Both overloads append the entry
 * when nothing matches. Entries keep their insertion order, and that order is used for
 * serialization.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

public class LogonInfoTable extends InfoTable
{
  private Vector logonInfoList;

  public LogonInfoTable()
  {
    logonInfoList = new Vector();
  }

  public Enumeration getElements()
  {
    return logonInfoList.elements();
  }  

  public boolean update( EMLogonInfo logonInfoNew )
  {
    EMLogonInfo logonInfo;  

    // A negative index is rejected with false. Entries that no longer need info are accepted with
    // true but never stored.
    if ( logonInfoNew.getIndex() < 0 )
	  return false;
    
    if ( !(logonInfoNew.needsInfo()) )
      return true;     

    for( int i = 0; i < logonInfoList.size(); i++ )
    {
      logonInfo = (EMLogonInfo) logonInfoList.elementAt(i);

      // An entry matches either when its server and database names are both empty and its index
      // equals the new one, or when its server, database and subreport names all equal the new
      // ones, ignoring case.
      if ( ( (logonInfo.getServerName().length() == 0) &&
             (logonInfo.getDatabaseName().length() == 0) && 
             logonInfo.getIndex() != -1 && 
             logonInfo.getIndex() == logonInfoNew.getIndex() ) || 
           ( logonInfo.getServerName().equalsIgnoreCase(logonInfoNew.getServerName()) &&
             logonInfo.getDatabaseName().equalsIgnoreCase(logonInfoNew.getDatabaseName()) &&
	         logonInfo.getSubreportName().equalsIgnoreCase(logonInfoNew.getSubreportName()) ) )
      {        
        // update the record with info from the last param
        try
        {
          logonInfoList.setElementAt( logonInfoNew, i );
        }
        catch( ArrayIndexOutOfBoundsException aioobEx ) {} // from setElementAt()

        return true;
      }
    } 

    // record not found
    logonInfoList.addElement( logonInfoNew );

    return true;
  }

  public void update( String newLogonInfo )
  {
    // The string is parsed by EMLogonInfo before any comparison takes place.
    EMLogonInfo logonInfoNew = new EMLogonInfo( newLogonInfo );
    EMLogonInfo logonInfo;  

    for( int i = 0; i < logonInfoList.size(); i++ )
    {
      logonInfo = (EMLogonInfo) logonInfoList.elementAt(i);

      // Because && binds tighter than ||, index -1 matches on all three names, while any other
      // index matches on equal index plus equal subreport name.
      if ( ( (logonInfoNew.getIndex() == -1) &&
             logonInfo.getServerName().equalsIgnoreCase( logonInfoNew.getServerName() ) &&
             logonInfo.getDatabaseName().equalsIgnoreCase( logonInfoNew.getDatabaseName() ) &&
             logonInfo.getSubreportName().equalsIgnoreCase( logonInfoNew.getSubreportName() ) ) ||
	       ( (logonInfoNew.getIndex() != -1) &&
	         logonInfo.getIndex() ==  logonInfoNew.getIndex() ) &&
             logonInfo.getSubreportName().equalsIgnoreCase( logonInfoNew.getSubreportName() )
         )
      {
        // update the record with info from the last param
        if ( logonInfoNew.getUserId().length() > 0 )
          ( (EMLogonInfo) logonInfoList.elementAt(i) ).setUserId(logonInfoNew.getUserId());
        // Empty values never overwrite stored ones, so a string carrying only a password keeps the
        // earlier user id.
        if ( logonInfoNew.getPasswd().length() > 0 )
          ( (EMLogonInfo) logonInfoList.elementAt(i) ).setPasswd(logonInfoNew.getPasswd());

        return;
      }
    }

    // record not found
    logonInfoList.addElement( logonInfoNew );
  }

  /**
   *  @return A string fit to be faked as a URL request string
   */
  public String toString()
  {
    // Protocol version 2 is the default for entry serialization.
    return toString(2);
  }

  public String toString(int pversionsupported)
  {
    StringBuffer result = new StringBuffer();
    EMLogonInfo  dc;

    for( int i = 0; i < logonInfoList.size(); i++ )
    {
      dc = (EMLogonInfo) logonInfoList.elementAt(i);

      // only entries with complete user and password are sent
      if ( !(dc.needsInfo()) &&
           (dc.getUserId().length() != 0) &&
           (dc.getPasswd().length() != 0) )
      {
        result.append ("&").append(dc.toString(pversionsupported));
      }

    }

    String tmpResult = result.toString();

    // When no entry qualifies the result is null, not "", so callers must check for null before
    // appending it.
    if (tmpResult.length() == 0)
      return null;
    else
      return tmpResult;
  }
}
