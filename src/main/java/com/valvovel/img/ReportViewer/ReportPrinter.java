package com.valvovel.img.ReportViewer;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;

/**
 * Provides the means whereby the viewer calls the printing service of the
 * <tt>java.awt.print</tt> package. The actual work is delegated to
 * <tt>ReportPrinterHelper</tt>.
 */
public class ReportPrinter {

  protected ReportPrinterHelper helper;

  public ReportPrinter(PageView pageView, ReportDocument document) {
    helper = new ReportPrinterHelper(pageView, document);
  }

  public void print() {
    helper.print();
  }


  /**
   * Prints the report using the newer printing API.
   */
  public static class ReportPrinterHelper implements Pageable, Printable,
                                                     RecordObserver, Stoppable {

    protected PageView pageView;
    protected ReportDocument document;
    protected JobObserver jobObserver;
    protected boolean cancelled;
    protected PrinterJob printerJob;
    protected PageFormat pageFormat;


    public ReportPrinterHelper(PageView pageView, ReportDocument document) {
      this.pageView = pageView;
      this.document = document;
      jobObserver = this.document.getJobObserver();
    }


  //====================
  // Pageable interface
  //====================

    public int getNumberOfPages() {
      // The page count is unknown, so the print system keeps asking for pages until
      // print(Graphics, PageFormat, int) returns NO_SUCH_PAGE.
      return UNKNOWN_NUMBER_OF_PAGES;
    }

    public PageFormat getPageFormat(int pageIndex) {
      // Find the page to print; we need its dimensions
      int[] whichPage = new int[1], pageStatus = new int[1];
      // The print system's page indices are zero-based and the document's are one-based, so index
      // 0 asks for page 1. If the page can't be found, the format from the previous page is
      // returned unchanged.
      ReportPage firstPage = getPrintedPage(pageIndex + 1, whichPage, pageStatus);
      if (firstPage != null) {
        initializePageFormat(pageFormat, firstPage);
      }
      return pageFormat;
    }

    public Printable getPrintable(int pageIndex) {
      // Note: pageIndex is ignored
      return this;
    }


  //======================
  // Printable interface
  //======================

    /**
     * Gets the specified page to print from the document. Unlike
     * <tt>ReportDocument.findPrintedPage()</tt>, this routine also scrolls the
     * page into view when the returned page status is zero.
     */
    protected ReportPage getPrintedPage(int pageToPrint, int[] whichPage,
                                        int[] pageStatus) {
      ReportPage page = document.findPrintedPage(this, pageToPrint, whichPage,
                                                 pageStatus);
      if (page == null)
        return null;

      // A status of zero makes the view scroll to the page as it is printed.
      if (pageStatus[0] == 0)
        pageView.showPage(whichPage[0]);
      return page;
    }

    protected void initializePageFormat(PageFormat pageFormat,
                                        ReportPage firstPage) {
      // Orientation is reset to portrait before the paper is replaced, so the new paper's width
      // and height are read without any previous landscape rotation.
      pageFormat.setOrientation(PageFormat.PORTRAIT);

      Paper paper = new Paper();

      // Determine paper dimensions in points; make sure that the smaller one
      // is the "width"
      int width = firstPage.getPaperWidthInTwips() / 20;
      int height = firstPage.getPaperHeightInTwips() / 20;
      int tmp;
      // The paper is always described in portrait form; landscape is applied afterwards through
      // setOrientation.
      if (width > height) {
        tmp = width;
        width = height;
        height = tmp;
      }

      paper.setSize(width, height);
      // The imageable area covers the whole sheet with no margins; the offset in print(Graphics,
      // ...) shifts the image instead.
      paper.setImageableArea(0, 0, width, height);
      pageFormat.setPaper(paper);

      pageFormat.setOrientation(firstPage.isPortraitOrientation()
                                  ? PageFormat.PORTRAIT
                                  : PageFormat.LANDSCAPE);
    }

    /**
     * Initiates the job of printing the report and cooperates with the Java
     * print system on the pages to print.
     */
    public void print() {
      ReportViewer applet = document.getApplet();

      ViewerStrings viewerStrings = applet.getViewerStrings();

      cancelled = false;

      jobObserver.addJob(this);

      // If first page can't be got, then warn and return
      pageView.showPage(1);
      ReportPage firstPage = getPrintedPage(1, new int[1], new int[1]);
      // Nothing has been started with the print system yet, so the job only has to be removed from
      // the observer before returning.
      if (firstPage == null) {
        System.err.println("Page #1 is missing!");
        jobObserver.removeJob(this);
        return;
      }

      printerJob = PrinterJob.getPrinterJob();

      printerJob.setJobName(document.getReportTitle());

      // The default page is taken first and then changed to the report's paper size, so the dialog
      // opens with the report's dimensions.
      pageFormat = printerJob.defaultPage();
      initializePageFormat(pageFormat, firstPage);

      printerJob.setPageable(this);
      if (printerJob.printDialog()) {
        Throwable error = null;
        try {
          printerJob.print();
        } catch (java.awt.print.PrinterAbortException e) {
          // Don't need to report anything in this case
        } catch (ThreadDeath e) {
          throw e;
        } catch (Exception e) {
          error = e;
        } catch (Error e) {
          error = e;
        }

        if (error != null) {
          System.err.println("Problem: " + error);
          error.printStackTrace();
          applet.showNormalMessage(viewerStrings.cannotPrint);
        }
      }

      // This runs both when the user cancels the dialog and after printing finishes or fails, so
      // the job never stays registered with the observer.
      jobObserver.removeJob(this);
    }

    /**
     * Paint all the parts of the page that need to be printed onto the
     * <i>graphics</i>. The page index given (<i>pageIndex</i>) is zero-based,
     * so we add one to the given parameter to get the proper page.
     */
    public int print(Graphics graphics, PageFormat pageFormat,
                     int pageIndex) throws PrinterException {
      int pageToPrint = pageIndex + 1;
      int[] whichPage = new int[1], pageStatus = new int[1];

      ReportPage printedPage = getPrintedPage(pageToPrint, whichPage,
                                              pageStatus);
      if (printedPage == null) {
        return NO_SUCH_PAGE;
      }

      // The page is looked up before the cancel check, so a cancelled job still scrolls the view
      // before it aborts.
      if (cancelled) {
        PrinterJob pj = ((PrinterGraphics)graphics).getPrinterJob();
        pj.cancel();
        throw new PrinterAbortException();
      }

      // The image is moved up and to the left by this offset when printing
      int margin = 225;

      try {
        printedPage.print(graphics, -margin, -margin,
                          pageStatus[0], pageView.getComponent());
        // The Graphics is disposed only after a successful paint. Paint failures are logged, and
        // PAGE_EXISTS is still returned, so printing goes on to the next page.
        graphics.dispose();
      } catch (ThreadDeath e) {
        throw e;
      } catch (Exception e) {
        System.err.println("Exception: " + e);
        e.printStackTrace();
      } catch (Error e) {
        System.err.println("Error: " + e);
        e.printStackTrace();
      }

      return PAGE_EXISTS;
    }


  //============================
  // RecordObserver interface
  //============================

    // we don't use these methods

    public void recordUpdate(RecordConsumer recordConsumer) {}


  //========================
  // Stoppable interface
  //========================

    public synchronized void stop() {
      // Only sets a flag; the abort happens the next time the print system asks for a page.
      cancelled = true;
    }

  } // ReportPrinterHelper
}
