package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.DialogObserver;
import com.valvovel.img.ReportViewer.Environment;
import com.valvovel.img.ReportViewer.ExportFileReader;
import com.valvovel.img.ReportViewer.FrameUtil;
import com.valvovel.img.ReportViewer.RecordConsumer;
import com.valvovel.img.ReportViewer.RecordRequest;
import com.valvovel.img.ReportViewer.RecordSource;
import com.valvovel.img.ReportViewer.ReportViewer;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVReader;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds HTTP requests for report pages and exports, and prompts the user for logon and parameter
 * values when the server asks for them.
 */
public class HTTPReportChannel extends ServerReportChannel
							   implements DialogObserver
{
  protected ReportViewer           applet;
  protected boolean                retryRequest = false;

  private static final int    PVERSION = 2;
  
  public HTTPReportChannel( ReportViewer applet,
                            String reportName,
                            String reportTitle,
                            String reportParameter,
                            String selectionFormula,
                            String serverParameters,
                            boolean promptOnRefresh )
  {
    super( applet, reportName, reportTitle, reportParameter,
           selectionFormula, serverParameters, promptOnRefresh );
    this.applet = applet;
  }

  /**
   *  Set the report title; without a title the file part of the
   *  report URL is used.
   *  
   *  @param title  the report title
   */
  public void setReportTitle( String title )
  {
	super.setReportTitle( title );

    if ( reportTitle == null )
    {
      // use the file part of the report URL as title
      URL url = null;

      if ( applet == null )
      {
        url=null;
      }
      else
      {
        url = applet.getDocumentURL();
      }

      try
      {
        URL rep = new URL( url, reportName );
        reportTitle= rep.getFile();
      }
      catch ( MalformedURLException e )
      {
        // Do nothing
      }
    }
  }

  /**
   *  Get the record source for a requested page.
   *  
   *  @param request  the record request
   */
  public RecordSource getRecordSource( RecordRequest request )
  {
    this.request = request;    

    retryRequest = false;

    // Command 2 keeps an earlier cancel in force, so its requests do not prompt again after the
    // user pressed Cancel.
    if ( this.request.getCommand() != RecordRequest.GET_TOTALLER )
      promptCancelled = false;

    return getRecordSource( this.request,
                            logonInfoTable.toString(getServerVersion()), 
                            promptInfoTable.toString(),
                            cookieInfoTable.toString() );
  }

  protected RecordSource getRecordSourceAgain()
  {
    // Marks the retry so the rebuilt URL sends promptOnRefresh=0 and the server does not ask for
    // prompts the user just answered.
    retryRequest = true;

    return getRecordSource( request,
                            logonInfoTable.toString(getServerVersion()),
                            promptInfoTable.toString(),
                            cookieInfoTable.toString() );
  }

  /**
   *  Assemble the URL for the report source
   *  
   *  @param request         the record request
   *  @param logonInfoBase   the logon information
   *  @param promptInfoBase  the prompt information
   *  @param cookieInfoBase  the cookie information
   */
  protected RecordSource getRecordSource( RecordRequest  request,
                                          String         logonInfoBase,
                                          String         promptInfoBase,
                                          String         cookieInfoBase )
  {
    RecordSource rs = null;
    String result;
    String resultQry;
    StringBuffer partQry;     // query part of the URL
    StringBuffer cookies;     // cookie part of the request
    StringBuffer tempResult;  // URL without query part

    // An empty report name gives no source at all, so callers must handle null.
    if( reportName.length() == 0 ) return null;

    tempResult = new StringBuffer();
    partQry = new StringBuffer();
    cookies = new StringBuffer();

    // store the report name
    if ( serverParameters == null )
    {
      tempResult.append( reportName );
    }
    else
    {
      int index;

      // see if there is a '?' in the server parameters
      index = serverParameters.indexOf('?');

      // Text after the first '?' in the server parameters is moved to the front of the query,
      // followed by '&' so the cmd= entry joins on cleanly.
      if ( index >= 0 )
      {
        tempResult.append( serverParameters.substring( 0, index ) );
        partQry.append( serverParameters.substring( index + 1 ) );
        partQry.append("&");
      }
      else
      {
        tempResult.append( serverParameters );
      }
    }

    // add the query command type
    partQry.append( "cmd=" ).append( request.getCommandStr() );

    // add the viewer specific elements
    tempResult.append( "?viewer=java&vfmt=encp&vgen=" )
              .append( thisViewerGenerationN );

    if ( request.hasGroupPath() )
    {
      partQry.append( "&brch=" );

      // Group path entries are joined with '-', so three entries 0, 2 and 5 become brch=0-2-5.
      for ( int i=0; i < request.getGroupPathSize(); i++ )
      {
        if ( i > 0 )
          partQry.append( "-" );

        partQry.append( request.getGroupPath(i) );
      }
    }

    // subreport tag
    if ( request.hasSubreportId() )
    {
      partQry.append( "&subrpt=" )
             .append( request.getSubreportTag() );
    }

    // add the page number
    if ( request.getPageN() > 0 )
      partQry.append( "&page=" )
             .append( request.getPageN() );

    // add export format type
    if ( request.getExportFormat() > -1 )
    {
      partQry.append( "&export_fmt=" );

      partQry.append( ServerReportChannel.getExportFormatName( 
        request.getExportFormat() ) );
    }

    // add the optional search group information
    if ( request.hasSearchGroup() )
    {
      partQry.append( "&grp=" );
      
      for ( int i=0; i < request.getSearchGroupSize(); i++ )
      {
        if ( i > 0 )
          partQry.append( "-" );

        partQry.append( request.getSearchGroup(i) );
      }
    }

    // check selection and group selection formula
    if ( selectionFormula != null )
    {
      partQry.append( "&sf=" )
             .append( URLEncoder4DBCS.encode( selectionFormula ) );
    }

    if ( groupSelectionFormula != null )
    {
      partQry.append( "&gf=" )
             .append( URLEncoder4DBCS.encode( groupSelectionFormula ) );
    }

    if ( request.getSearchString() != null )
    {
      partQry.append( "&text=" ).append( 
        URLEncoder4DBCS.encode( request.getSearchString() ) ).append( 
        "&dir=for&case=0" );
    }

    if( request.getCoord() != null )
    {
      partQry.append( "&coord=" )
             .append( request.getCoord().x )
             .append( "-" )
             .append( request.getCoord().y );
    }

    if ( request.getSectionN() != -1 )
    {
      partQry.append("&section=").append(request.getSectionN());
    }

    if ( request.getSearchFormula() != null )
    {
      partQry.append( "&srchf=" ).append(
        URLEncoder4DBCS.encode( request.getSearchFormula() ) );
    }

    partQry.append( "&pversion=" ).append( PVERSION );

    // A retry always sends 0; otherwise the value follows promptOnRefresh.
    partQry.append( "&promptOnRefresh=" )
           .append( retryRequest == true ? "0" : promptOnRefresh ? "1" : "0" );

    // Logon information goes with the cookies, while prompt information goes in the query.
    if ( logonInfoBase != null )
      cookies.append( logonInfoBase );

    if ( promptInfoBase != null )
      partQry.append( promptInfoBase );

    if ( cookieInfoBase != null )
      cookies.append( cookieInfoBase );

    resultQry = partQry.toString();
    cookieInfoBase = cookies.toString();

    URL url = null;

    // With no applet the base URL is null, so reportName or serverParameters must then be an
    // absolute URL.
    if ( applet == null )
    {
      url = null;
    }
    else
    {
      url = applet.getDocumentURL();
    }

    URL u;

    try
    {
      result = tempResult.toString();
      u = new URL( url, result );
    }
    catch ( MalformedURLException e )
    {
      System.err.println( "Invalid URL: <" + url + "> + <" + tempResult.toString() + "> + <" + resultQry + ">" );

      return null;
    }

    // export requests get an export source
    if ( this.request.getCommand() == RecordRequest.EXPORT )
      rs = new HTTPExportSource( applet, u, 
                                 resultQry, cookieInfoBase );
    else
      rs = new HTTPRecordSource( applet, u,
                                 resultQry, cookieInfoBase );

    return rs;
  }

  /**
   *  Prompt the user for information
   *
   *  @param recordConsumer
   */
  public boolean promptUser( RecordConsumer recordConsumer )
  {
    UserDataDialog dialog;

    // avoid many prompting if user clicks the 'Cancel' button
    if ( promptCancelled ) 
      return false;

    dialog = new UserDataDialog( FrameUtil.getFrame( applet ), this );
    // now put the data in the dialog and let the user edit it
    setInfoObject( dialog, logonInfoTable.getElements() );
    setInfoObject( dialog, promptInfoTable.getElements() );

    dialog.setViewerStrings( applet.getViewerStrings() );

    // graphical part
    dialog.display();

    // on AWT 1.0.x wait until the dialog has input
    if ( Environment.isAWT10x() )
      while ( true )
      {
        synchronized ( this )
        {
          if ( dialog.hasInput() )
            break;

          try
          {
            wait(); // woken up by closed()
          }
          catch ( InterruptedException e )
          {
          }
        }
      }

    if ( dialog.getStatus() )
    {
      // commit the promptInfoTable
      promptInfoTable.commit();

      // The request is rebuilt with the new values and read again asynchronously; true means the
      // data will arrive through recordConsumer.
      if ( request.getCommand() == RecordRequest.EXPORT )
        new ExportFileReader( getExportSourceAgain(), recordConsumer, 
          applet.getViewerStrings() );
      else
        new TSLVReader( getRecordSourceAgain(), recordConsumer, 
          applet.getViewerStrings() );

      return true;
    }
    else
    {
      promptCancelled = true;

      // revert the promptInfoTable to shadowPrompts
      promptInfoTable.revert();

      return false;
    }
  }

  /**
   *  This method is called by the UserDataDialog to notify the HTTPReportChannel
   *  that closing has occurred
   * 
   */
  public synchronized void closed()
  {
    notify();
  }
}
