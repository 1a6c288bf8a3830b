package com.valvovel.img.ReportViewer;

import java.io.File;
import java.util.Hashtable;

/**
 * This class implements report document content.
 *
 */

public abstract class ReportDocument
   implements RecordObserver
{
   /**
    * Set once by the constructor and returned by getApplet. ReportGroup uses it when building tree
    * nodes.
    */
   protected ReportViewer applet;
   /**
    * Set once by the constructor. This class only stores and returns it.
    */
   protected JobObserver jobObserver;
   /**
    * Null until setAlbumView is called; nothing else here assigns it.
    */
   protected AlbumView albumView;
   /**
    * Null until setDocumentStatus is called.
    */
   protected DocumentStatus documentStatus;
   /**
    * Stays 0 until setDocumentId is called. ReportGroup.getGroupId starts every group id with this
    * value, so reports in one MultiDocument need distinct ids for their group ids to differ. Two
    * documents both left at 0 produce equal ids for equal group paths.
    */
   protected int documentId = 0;
   /**
    * False until documentOptionApplied(true); isDocumentOptionApplied reports it.
    */
   protected boolean optionApplied = false;
   /**
    * Starts at 100 and changes only through setZoomFactor, with no range check. It is held here so
    * page-preview printing can pick an image of the matching size.
    */
   protected int zoomFactor = 100;

   /**
    * Protected, so only subclasses create instances; getReportDocument chooses which subclass.
    */
   protected ReportDocument(
         ReportViewer applet,
         JobObserver  jobObserver )
   {
      // Both references are stored as given, including null.
      this.applet = applet;
      this.jobObserver = jobObserver;
   }

/**
 * Update the flag that indicates whether the document options are applied to the document.
 *
 * @param         set true is the flag will be set 
 * @return        none
 * 
 */

   public void documentOptionApplied( boolean set )
      { optionApplied = set; }

/**
 * Add to base Hashtable object the parameter field definitions for a given type.
 *
 * @param         fieldDefType The field definition type, unknownFieldDefType for all parameter
   field definitions, analysisTotalField for group name parameter field definitions, 
   analysisDrillDownField for drilldown parameter field definitions, and parameterField
   for report parameter field definitions
 * @param         target The Hashtable object to which the field definitions will be added
 * @return        none
 * 
 */

   public abstract void buildReportFieldList(
         int        fieldDefType,
         Hashtable  target );

/**
 * Close the current document and release all of the resources used for holding
   the document content.
 *
 * @param         none 
 * @return        none
 * 
 */

   public abstract void close();

/**
 * Export the entire document or a single page to a named file.  When this method is
   called, the document has already been read to completion.
 *
 * @param         fileFormat The format into which the report will be exported
 * @param         pageN Zero for entire report, pageN to extract one page in jpeg format
 * @param         file the object that represents a file driver
 * @return        none
 * 
 */

   public abstract void exportToFile(
         int         fileFormat,
         int         pageN,
         File        file );

/**
 * Force the reading of any nodes of a group that are read but are missing
   from the current document.  To optimize the reading of a group in a report
   document, the channel enumerator attempts to read a minimum number of records
   before returning from the first report page request.  If a group on the first 
   page is not read to completion, the missing records must be read from the server
   at the next request.
 *
 * @param         source The RecordSource interface that will supply the missing records
 * @param         group The reference to the ReportGroup object that is to be tested for
   missing records
 * @return        none
 * 
 */

   public abstract void fetchMissingNodes(
         RecordObserver source,
         ReportGroup    group );

/**
 * Find the last page.
 *
 * @param         channelSrc The RecordSource interface that can supply additional pages
 * @return        the last page in the document or null if there are no more pages
 * 
 */

   public ReportPage findLastPage(
         RecordObserver channelSrc )
   {
      // The page number is passed on without a check. When findLastPageN returns 0, findPage
      // receives 0, and whatever the subclass returns for it is returned unchanged.
      int pageN = findLastPageN( channelSrc );
      return findPage( channelSrc, pageN );
   }

/**
 * Find the number of the last page.
 *
 * @param         channelSrc The RecordSource interface that can supply additional pages
 * @return        the number of the last page in the document or 0 
 * 
 */

   public abstract int findLastPageN(
         RecordObserver channelSrc );

/**
 * Find a page in the document.
 *
 * @param         channelSrc The RecordSource interface that can supply additional pages
 * @param         pageNToFind The number of the desired page
 * @return        the page that the channel specifies
 * 
 */

   public ReportPage findPage(
         RecordObserver channelSrc,
         int            pageNToFind )
   {
      // Defaults to a forward search for a page with data, not for reprint. It delegates to the
      // five-argument form, which adds the background.
      return findPage( channelSrc, pageNToFind, true, true, false );
   }

/**
 * Find a page in the document.
 *
 * @param         channelSrc The RecordSource interface that can supply additional pages
 * @param         pageNToFind The number of the desired page
 * @param         directionForward true if the section document will be searched forward for the matched page 
   when the found in backward direction.  Refer the directionForward in the getSectionDocument.
 * @param         containData true if the page should include data
 * @param         reprint true if search the page to reprint
 * @return        the page that the channel specifies
 * 
 */

   public ReportPage findPage(
         RecordObserver channelSrc,
         int            pageNToFind,
         boolean        directionForward,
         boolean        containData,
         boolean        reprint )
   {
      // Background is always requested here; call the six-argument form to leave it out. So
      // findPage(src, n) is findPage(src, n, true, true, true, false).
      return findPage( channelSrc, pageNToFind, directionForward, containData, true, reprint );
   }

/**
 * Find a page in the document.
 *
 * @param         channelSrc The RecordSource interface that can supply additional pages
 * @param         pageNToFind The number of the desired page
 * @param         searchForward true if the section document will be searched forward for the matched page 
   when the found in backward direction.  Refer the directionForward in the getSectionDocument.
 * @param         containData true if the page should include data
 * @param         containBackground true if the page should contain background
 * @param         reprint true if search the page to reprint
 * @return        the page that the channel specifies
 * 
 */

   public abstract ReportPage findPage(
         RecordObserver channelSrc,
         int            pageNToFind,
         boolean        searchForward,
         boolean        containData,
         boolean        containBackground,
         boolean        reprint );

/**
 * Find the first page in a group.
 *
 * @param         source The RecordSource interface that can supply additional records
 * @param         group The specified group
 * @return        the first page in the specified group
 * 
 */

   public abstract ReportPage findPage(
         RecordObserver source,
         ReportGroup    group );

/**
 * Find the first page on which a given string occurs.
 *
 * @param         source The RecordSource interface that can supply additional records and pages
 * @param         textToFind The string to find
 * @param         startPageN The starting page number
 * @return        the first page in the current document that contains the given string
 * 
 */

   public abstract ReportPage findPage(
         RecordObserver source,
         String         textToFind,
         int            startPageN );

/**
 * Find the next page on which a given string occurs.
 *
 * @param         source The RecordSource interface that can supply additional records and pages
 * @param         textToFind The string to find
 * @param         startPageN The starting page number
 * @param         relativePageNInterms An integer array containing the page number in the document and the relative page number in the report, returned to the caller.
 * @return        the next page in the current document that contains the given string
 * 
 */

   public abstract ReportPage findPage(
         RecordObserver source,
         String         textToFind,
         int            startPageN,
         int[]          relativePageNInterms );

/**
 * Find a page in the document given the printed page number.  This method is used
   to reprint a page to print to a printer other than the default.
 *
 * @param         source The RecordSource interface that can supply the printed page
 * @param         printedPageN The number of the desired page
 * @param         logicalToPrintedTable The one-dimensional array of two-element array of page numbers.
 * @param         relativePageNInterms The one-element array contains the relative page number in the report, returned to the caller.
 * @return        the page that the channel specifies from a document given the printed page.
 * 
 */

   public abstract ReportPage findPrintedPage(
         RecordObserver source,
         int            printedPageN,
         int[]          logicalToPrintedTable,
         int[]          relativePageNInterms );

/**
 * Return the reference to the applet.
 *
 * @param         none
 * @return        the ReportViewer object
 * 
 */

   public ReportViewer getApplet()
      { return applet; }

/**
 * Return the ReportGroup object for the current group.  After a group name 
   instance is read, the current group is updated so that a ReportGroup
   object can be built for the corresponding group name object.  After a 
   page is displayed, the current group is reset to null.
 *
 * @param         none
 * @return        the ReportGroup object, or null if none exists
 * 
 */

   public abstract ReportGroup getCurrentGroup();

/**
 * Return the DocumentId number that is unique for reports in a 
   MultiDocument.
 *
 * @param         none
 * @return        the DocumentId value of the report
 * 
 */

   public int getDocumentId()
      { return documentId; }

/**
 * Return the drilldown report document for a given group.
 *
 * @param         group The drilldown group
 * @return        the drilldown report document on the server
 * 
 */

   public abstract ReportDocument getDrillDownDocument(
         ReportGroup group );

/**
 * Return the page number of the first page in the document.
 *
 * @param         none
 * @return        the page number of the first page in the document, ReportPage.NoPageN, 
   or ReportPage.OutOfMemory
 * 
 */

   public abstract int getFirstPageN();

/**
 * Return the group name object for a given group path, table one-origin, group two-origin.
 *
 * @param         path The array that defines the path to the group in the hierarchy
 * @return        the object that represents the group name object
 * 
 */

   public abstract ReportGroup getGroup(
         int[] path );

/**
 * Return the chart on demand group ID that is uniquely associated with each graphical object.
 *
 * @param         pageN The page number where the graphical object resides
 * @param         x The x coordinate of the graphical object
 * @param         y The y coordinate of the graphical object
 * @return        the chart on demand group ID
 * 
 */

   public abstract ReportGroup getGroupForChart(
         int pageN,
         int x,
         int y );

/**
 * Return the drill-down on group ID that is uniquely associated with each graphical object based on the given
 * page number, x and y coordinate.
 *
 * @param         pageN The page number where the graphical object resides
 * @param         x The x coordinate of the graphical object
 * @param         y The y coordinate of the graphical object
 * @return        the drill-down on group ID
 * 
 */

   public abstract ReportGroup getGroupForMap(
         int pageN,
         int x,
         int y );

/**
 * Return the flag that indicates whether there is 
 * a group tree for a section document.
 *
 * @param         pageN The page number that we are interested in
 * @return        boolean The flag that indicates whether the report page has a group hierarchy
 * 
 */

   public abstract boolean getHasGroupTree(
         int pageN );

/**
 * Return the JobObserver object for the job that is identified to a server.
 *
 * @param         none
 * @return        the JobObserver object associated with the document
 * 
 */

   public JobObserver getJobObserver()
      { return jobObserver; }

/**
 * Return the page number of the last page in the document.
 *
 * @param         none
 * @return        the page number of the last page in the document, ReportPage.InvalidPageN 
   if the last page is incomplete, or ReportPage.NoPageN if the last page is not present
 * 
 */

   public abstract int getLastPageN();

/**
 * Create a single or multiple channel document that can have more than one 
   report file as subdocuments.
 *
 * @param         applet The reference to the ReportViewer applet object
 * @param         jobObserver The reference to the JobObserver object
 * @param         channels The array of channels associated with the report
 * @return        the created ReportDocument object
 * 
 */

   public static ReportDocument getReportDocument(
         ReportViewer  applet,
         JobObserver   jobObserver,
         ReportChannel[] channels )
   {
      // A null or empty channel array yields no document, so callers must handle null.
      if( channels == null || channels.length == 0 )
         return null;
      // A single channel is wrapped in a UniDocument instead of a MultiDocument; the array itself
      // is not kept.
      if( channels.length == 1 )
         return new UniDocument( applet, jobObserver, channels[0], 0, true );
      // Two or more channels share one MultiDocument, which receives the whole array in order.
      return new MultiDocument( applet, jobObserver, channels );
   }

/**
 * Return the report name.
 *
 * @param         none
 * @return        the report name, null if no name is defined
 * 
 */

   public abstract String getReportName();

/**
 * Return the report title.
 *
 * @param         none
 * @return        the report title
 * 
 */

   public abstract String getReportTitle();

/**
 * Return the report title at a particular page.
 *
 * @param         pageN The particular page
 * @return        the report title
 * 
 */

   public String getReportTitle(
         int pageN )
      { return getReportTitle(); }

/**
 * Return the record selection formula.
 *
 * @param         none
 * @return        the record selection formula, or null if no formula exists
 * 
 */

   public abstract String getSelectionFormula();

/**
 * Return the server parameter string for the document.
 *
 * @param         none
 * @return        the ServerParameters string for the report document
 * 
 */

   public abstract String getServerParameters();

/**
 * Return the subreport document for a given subreport id.
 *
 * @param         subreportId The subreport id
 * @return        the specified subreport document
 * 
 */

   public abstract ReportDocument getSubreportDocument(
         SubReportId subreportId );

/**
 * Return the subreport id given the page number.
 *
 * @param         pageN The particular page
 * @return        the subreport id
 * 
 */

   public abstract SubReportId getSubreportId(
         int pageN );

/**
 * Return the tree of totallers for a group in a report.  If no totaller is 
   found, a new totaller with only one level is created and returned.
 *
 * @param         source The RecordSource interface that provides additional records
 * @return        the tree of totaller nodes that links all of the totallers on a report group, or null if none exists
 * 
 */

   public abstract TotallerTree[] getTotallers(
         RecordObserver source );

/**
 * Return the zoom factor of the viewer.  The Document holds the zoom factor so that
   the proper image (in appropriate image size) can be used during the page preview 
   printing.
 *
 * @param         none
 * @return        the value of the page zoom factor of the viewer
 * 
 */

   public int getZoomFactor()
      { return zoomFactor; }

/**
 * Determine whether the document options are applied to the document.
 *
 * @param         none
 * @return        true if the document options are applied
 * 
 */

   public boolean isDocumentOptionApplied()
      { return optionApplied; }

/**
 * Return a boolean flag that indicates whether a report document has reached its end.
 *
 * @param         none
 * @return        true if the report document is known to be complete
 * 
 */

   public abstract boolean isLastPageNKnown();

/**
 * Report the changes in the status of a parsed data record that is being read.
 *
 * @param         consumer The object to hold responsibility for processing the record
 * @return        none
 * 
 */

   public void recordUpdate(
         RecordConsumer consumer )
   {
   }

/**
 * Refresh the data in a page.
 *
 * @param         source The interface to the record source enumerator
 * @param         pageNToRefresh The page number of the page whose content will be refreshed
 * @return        the refreshed page
 * 
 */

   public abstract ReportPage refresh(
         RecordObserver source,
         int            pageNToRefresh );

/**
 * Reset all of the resources used to retain page images and drawing commands in the
   document.
 *
 * @param         none 
 * @return        none
 * 
 */

   public abstract void reset();

/**
 * Set the parent album view object for the UniDocument or MultiDocument.
 *
 * @param         albumView The reference to the AlbumView cursor
 * @return        none
 * 
 */

   public void setAlbumView(
         AlbumView albumView )
      { this.albumView = albumView; }

/**
 * Set the DocumentId number that is unique for reports in a 
   MultiDocument.
 *
 * @param         id The DocumentId value of the report
 * @return        none
 * 
 */

   public void setDocumentId(
         int id )
      { documentId = id; }

/**
 * Set the DocumentStatus object for the report document.
 *
 * @param         status The DocumentStatus object for the report
 * @return        none
 * 
 */

   public void setDocumentStatus(
         DocumentStatus status )
      { documentStatus = status; }

/**
 * Set the report document group hierarchy flag.
 *
 * @param         hasGroupTree The boolean value whether the report document has 
   a group hierarchy.  If the value is true, then the report document has a group 
   hierarchy.
 * @return        none
 * 
 */

   public void setHasGroupTree(
         boolean hasGroupTree )
   {
   }

/**
 * Set the Selection Formula of a channel in a MultiDocument object.
 *
 * @param         selectionFormula The record selection formula
 * @param         channelN The channel number starting from zero
 * @return        false
 * 
 */

   public boolean setSelectionFormula(
         String selectionFormula,
         int    channelN )
      { return false; }

/**
 * Set the Selection Formula of all channels in a MultiDocument object.
 *
 * @param         selectionFormulas The array of record selection formulas
 * @return        false
 * 
 */

   public boolean setSelectionFormula(
         String[] selectionFormulas )
      { return false; }

/**
 * Set the zoom factor of the document.
 *
 * @param         value The value of the document zoom factor
 * @return        none
 * 
 */

   public void setZoomFactor(
         int value )
      { zoomFactor = value; }

/**
 * Stop the print enumeration thread.
 *
 * @param         none 
 * @return        none
 * 
 */

   public abstract void shutDown();

/**
 * Start the print enumeration thread.
 *
 * @param         none 
 * @return        none
 * 
 */

   public abstract void start();
}
