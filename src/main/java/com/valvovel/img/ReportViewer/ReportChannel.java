package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.HTTPReportChannel;
import com.valvovel.img.ReportViewer.http.URLEncoder4DBCS;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * This class implements a report data source.
 *
 */

public abstract class ReportChannel
{
   protected ReportViewer applet;
   /**
    * Shared by every channel and holds the generation number drawn most recently. Each constructor
    * draws a new one, so after construction it matches the newest channel.
    */
   protected static transient short curViewerGenerationN;
   /**
    * This channel's own copy of the generation number. It does not change when later channels draw
    * new ones.
    */
   protected transient short thisViewerGenerationN;
   /**
    * Name and title stay empty, not null, when the constructor receives null for them.
    */
   protected String reportName = "";
   protected String reportTitle = "";
   protected RecordRequest request;

   /**
    * Format numbers in full-list order. They match the positions of the entries added by
    * getExportExtensions and getExportFormatDisplayName when Word is listed.
    */
   public static final int toCrystalReport = 0;
   public static final int toMSWord        = 1;
   public static final int toMSExcel       = 2;
   public static final int toRTF           = 3;

   public static final String extCrystalReport = ".rpt";
   public static final String extMSWord        = ".doc";
   public static final String extMSExcel       = ".xls";
   public static final String extRTF           = ".rtf";

   protected ReportChannel(
         ReportViewer applet,
         String reportName,
         String reportTitle )
   {
      this.applet = applet;
      // Draw a fresh random generation number, then copy it. Copying first would give this channel
      // the previous channel's value.
      updateViewerGenerationN();
      thisViewerGenerationN = curViewerGenerationN;
      // Null arguments leave the empty defaults in place. A name goes through setReportName, so it
      // is stored in encoded form.
      if( reportName != null )
         setReportName( reportName );
      if( reportTitle != null )
         setReportTitle( reportTitle );
   }

/**
 * Determine whether the channel supports drilldown on chart or map.
 *
 * @param         none
 * @return        true if the channel supports drilling down on chart or map
 * 
 */

   public boolean canDrillDownOnChart()
      { return true; }

/**
 * Determine whether the channel supports exporting to a file.
 *
 * @param         none
 * @return        true if the channel supports exporting to a file
 * 
 */

   public boolean canExport()
      { return true; }

/**
 * Determine whether the channel supports querying for the last page number.
 *
 * @param         none
 * @return        true if the channel supports querying for the last page number
 * 
 */

   public boolean canGetLastPageN()
      { return true; }

/**
 * Determine whether the channel supports getting a new page from the server.
 *
 * @param         none
 * @return        true if the channel supports getting a new page from the server
 * 
 */

   public boolean canGetPage()
      { return true; }

/**
 * Determine whether the channel supports querying for the record selection formula, and also 
   supports setting the record selection formula.
 *
 * @param         none
 * @return        true if the channel supports querying for the record selection formula, and also 
   supports setting the record selection formula
 * 
 */

   public boolean canGetSetSelectionFormula()
      { return true; }

/**
 * Determine whether the channel supports querying for report totallers.
 *
 * @param         none
 * @return        true if the channel supports querying for report totallers
 * 
 */

   public boolean canGetTotaller()
      { return true; }

/**
 * Determine whether the channel supports paging and zooming.
 *
 * @param         none
 * @return        true if the channel supports paging and zooming
 * 
 */

   public boolean canNavigate()
      { return true; }

/**
 * Determine whether the channel supports refreshing report content from the server.
 *
 * @param         none
 * @return        true if the channel supports refreshing report content from the server
 * 
 */

   public boolean canRefreshData()
      { return true; }

/**
 * Determine whether the channel supports record search.
 *
 * @param         none
 * @return        true if the channel supports record search
 * 
 */

   public boolean canSearchForRecord()
      { return true; }

/**
 * Determine whether the channel supports text search.
 *
 * @param         none
 * @return        true if the channel supports text search
 * 
 */

   public boolean canSearchForText()
      { return true; }

/**
 * Add to a given Vector object the text of the file extensions to which this channel can export a
   report.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         extensions The reference to the Vector object to which the file extensions will be added
 * @return        none
 * 
 */

   public static void getExportExtensions(
         ReportViewer applet,
         Vector       extensions )
   {
      ViewerStrings strings = applet.getViewerStrings();
      extensions.addElement( extCrystalReport );
      // For Japanese the Word entry is left out, which moves Excel and RTF up one position.
      // getExportFormatDisplayName and getExportFormatNumber apply the same rule so that indexes
      // line up.
      if( !strings.getLanguage().equals( "ja" ) )
         extensions.addElement( extMSWord );
      extensions.addElement( extMSExcel );
      extensions.addElement( extRTF );
   }

/**
 * Add to a given Vector object descriptions of the file formats to which this channel can export a
   report.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         formatDisplayName The reference to the Vector object to which the format descriptions will be added
 * @return        none
 * 
 */
   
   public static void getExportFormatDisplayName(
         ReportViewer applet,
         Vector       formatDisplayName )
   {
      ViewerStrings strings = applet.getViewerStrings();
      formatDisplayName.addElement( strings.formatCrystalReport );
      // Same Japanese rule as getExportExtensions, so names and extensions stay index-aligned.
      if( !strings.getLanguage().equals( "ja" ) )
         formatDisplayName.addElement( strings.formatMSWord );
      formatDisplayName.addElement( strings.formatMSExcel );
      formatDisplayName.addElement( strings.formatRTF );
   }

/**
 * Return the channel's internal number for a given file format to which this channel can export a
   report.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         simpleN A number specifying the file format
 * @return        the channel's internal number for the file format
 * 
 */

   public static int getExportFormatNumber(
         ReportViewer applet,
         int          simpleN )
   {
      ViewerStrings strings = applet.getViewerStrings();
      // Maps a position in the shortened Japanese list back to the full format number. With Word
      // absent, position 1 is Excel (toMSExcel, 2) and position 2 is RTF (toRTF, 3). Position 0
      // and all non-Japanese positions pass through unchanged.
      if( strings.getLanguage().equals( "ja" ) && simpleN >= ReportChannel.toMSWord )
         ++simpleN;
      return simpleN;
   }

/**
 * Return the ExportSource interface associated with this channel.
 *
 * @param         request The reference to the RecordRequest object that will be used to get the 
   export content
 * @return        the ExportSource object associated with this channel
 * 
 */

   public abstract ExportSource getExportSource(
         RecordRequest request );

/**
 * Return the RecordSource interface associated with this channel.
 *
 * @param         request The reference to the RecordRequest object that will be used to get the 
   document content
 * @return        the RecordSource object associated with this channel
 * 
 */

   public abstract RecordSource getRecordSource(
         RecordRequest request );

/**
 * Return the created and initialized ReportChannel object.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         sourceString The string that contains the server URL and the RAS parameters
 * @param         reportName The report name
 * @param         reportTitle The report title
 * @param         reportParameter The report subreport parameters
 * @param         serverParameters The server parameters
 * @param         promptOnRefresh true if the report is to be refreshed when parameter fields are set.
 * @return        the created and initialized ReportChannel object
 * 
 */

   public static ReportChannel getReportChannel(
         ReportViewer applet,
         String       sourceString,
         String       reportName,
         String       reportTitle,
         String       reportParameter,
         String       serverParameters,
         boolean      promptOnRefresh )
   {
      // A null or empty source yields no channel, and getReportChannels stores that null in its
      // array.
      if( sourceString == null || sourceString.length() == 0 )
         return null;
      boolean hasDocumentURL = applet.getDocumentURL() != null;
      boolean requireHttp = false;
      try {
         // Any protocol starting with "http" selects HTTP, so https does too. A string that does
         // not parse as a URL leaves the choice to the checks below.
         URL url = new URL( sourceString );
         String protocol = url.getProtocol();
         if( protocol.startsWith( "http" ) ) {
            requireHttp = true;
         }
      }
      catch( MalformedURLException ex ) {
         // Not a URL; the source is treated as a file path
      }

      // These checks can only turn HTTP on, never off. A nonempty server parameter string, or
      // running in a browser with a document URL, selects HTTP even for a file path.
      if( serverParameters != null && serverParameters.length() > 0)
         requireHttp = true;
      else if( applet.isRunningInBrowser() && hasDocumentURL )
         requireHttp = true;
      // Only when none of the three conditions holds is the source opened as a file. The file
      // channel receives no title, parameters or prompt setting.
      if( requireHttp )
         return new HTTPReportChannel( applet, sourceString, reportName, reportTitle,
            reportParameter, serverParameters, promptOnRefresh );
      else
         return new FileReportChannel( applet, sourceString, reportName );
   }

/**
 * Return the array of the created and initialized ReportChannel objects.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         sourceStrings The strings that contain the server URLs and the RAS parameters
 * @param         reportNames The report names
 * @param         reportTitles The report titles
 * @param         reportParameters The report subreport parameters
 * @param         serverParameters The server parameters
 * @param         promptOnRefresh true if the report is to be refreshed when parameter fields are set.
 * @return        the created array of and initialized ReportChannel objects
 * 
 */

   public static ReportChannel[] getReportChannels(
         ReportViewer applet,
         String[]     sourceStrings,
         String[]     reportNames,
         String[]     reportTitles,
         String[]     reportParameters,
         String[]     serverParameters,
         boolean      promptOnRefresh )
   {
      // Each optional array must have at least as many entries as sourceStrings, or the loop
      // throws ArrayIndexOutOfBoundsException. A null array gives null for that argument on every
      // channel.
      if( sourceStrings == null )
         return null;
      // Same length and order as sourceStrings. Slots whose source is null or empty stay null.
      ReportChannel[] channels = new ReportChannel[sourceStrings.length];
      for( int i = 0; i < sourceStrings.length; ++i ) {
         String reportName = null;
         if( reportNames != null )
            reportName = reportNames[i];
         String reportTitle = null;
         if( reportTitles != null )
            reportTitle = reportTitles[i];
         String reportParameter = null;
         if( reportParameters != null )
            reportParameter = reportParameters[i];
         String serverParameter = null;
         if( serverParameters != null )
            serverParameter = serverParameters[i];
         channels[i] = getReportChannel( applet, sourceStrings[i], reportName, reportTitle,
               reportParameter, serverParameter, promptOnRefresh );
      }
      return channels;
   }

/**
 * Return the document name.
 *
 * @param         none
 * @return        the document name
 * 
 */

   public String getReportName()
      { return reportName; }

/**
 * Return the document parameters used for subreports on the server.
 *
 * @param         none
 * @return        the document parameters used for subreports on the server.
 * 
 */

   public abstract String getReportParameter();

/**
 * Return the document title.
 *
 * @param         none
 * @return        the document title
 * 
 */

   public String getReportTitle()
      { return reportTitle; }

/**
 * Return the Selection Formula associated with the channel.
 *
 * @param         none
 * @return        the Selection Formula string
 * 
 */

   public abstract String getSelectionFormula();

/**
 * Return the server parameters.
 *
 * @param         none
 * @return        the server parameters
 * 
 */

   public abstract String getServerParameters();

/**
 * Return the current viewer generation number.
 *
 * @param         none
 * @return        the current viewer generation number.
 * 
 */

   public static short getViewerGenerationN()
      { return curViewerGenerationN; }

/**
 * Update the promptOnRefresh setting.
 *
 * @param         promptOnRefresh true if the report is to be refreshed when parameter fields are set.
 * @return        false
 * 
 */

   public boolean setPromptOnRefresh( boolean promptOnRefresh )
      { return false; }

/**
 * Update the report name.
 *
 * @param         reportName The new report name
 * @return        none
 * 
 */

   public void setReportName( String reportName )
      { this.reportName = URLEncoder4DBCS.encodeSpaceOnly( reportName ); }

/**
 * Update the report parameter.
 *
 * @param         reportParameter The new report parameter
 * @return        true if setting is successful
 * 
 */

   public abstract boolean setReportParameter( String reportParameter );

/**
 * Update the report title.
 *
 * @param         reportTitle The new report title
 * @return        none
 * 
 */

   public void setReportTitle( String reportTitle )
      { this.reportTitle = reportTitle; }

/**
 * Update the Selection formula.
 *
 * @param         selectionFormula The new selection formula
 * @return        true if setting is successful
 * 
 */

   public abstract boolean setSelectionFormula(
         String selectionFormula );

/**
 * Update the current viewer generation number to a new random number that will be
   assigned to a new channel and viewer.
 *
 * @param         none
 * @return        none
 * 
 */

   public static void updateViewerGenerationN()
   {
//   The generation number is a random value below 1000. 
      curViewerGenerationN = (short)Math.floor( Math.random() * 1000 );
   }
}
