/*
 * Prints a report through a java.awt.print PrinterJob, with PrintJob2 acting as both its Pageable
 * and Printable. runPrint loads page 1 to size the paper, shows the print dialog and starts the
 * job. The job then calls getPageFormat and print for each zero-based index, and loadPage turns
 * that index into a one-based report page fetched from the context. The listener is notified
 * before loading and again after printing ends, including when page 1 is missing.
 */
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
 * The <code>ReportPrinter</code> class prints a report opened by a
 * {@link ReportViewer ReportViewer} through a <code>PrinterJob</code>.
 * 
 * @see com.valvovel.img.ReportViewer.ReportViewer ReportViewer
 */
public class ReportPrinter {
  protected PrintJob2 job;

  public ReportPrinter(ReportViewerControls controls, BaseNode context) {
    job = new PrintJob2(controls, context);
  }

  /**
   * Prints the report after the user confirms the print dialog.
   */
  public void print2() {
    job.runPrint();
  }

  /** Supplies the pages of the report to a PrinterJob and prints them. */
  public static class PrintJob2 implements Pageable, Printable, Listener,
      Cancellable {
    protected ReportViewerControls controls;
    protected BaseNode context;
    protected ViewerContext listener;
    protected boolean aborted;
    protected PrinterJob printerJob;
    protected PageFormat pageFormat;

    public PrintJob2(ReportViewerControls controls, BaseNode context) {
      this.controls = controls;
      this.context = context;
      listener = this.context.getState();
    }

    public void runPrint() {
      ReportViewer viewer = context.getViewer();
      ExportOptions options = viewer.getOptions();
      aborted = false;
      listener.onItemSelected(this);
      controls.setCurrentPage(1);
      // Page 1 must load first because its size seeds pageFormat; if it is missing, nothing is
      // printed.
      PageItem page = loadPage(1, new int[1], new int[1]);
      if (page == null) {
        System.err.println("Page #1 is missing!");
        listener.onItemDeselected(this);
        return;
      }
      printerJob = PrinterJob.getPrinterJob();
      printerJob.setJobName(context.getLabel());
      pageFormat = printerJob.defaultPage();
      configurePage(pageFormat, page);
      printerJob.setPageable(this);
      if (printerJob.printDialog()) {
        Throwable ex = null;
        try {
          // A PrinterAbortException, raised by print after cancel2, ends quietly. Other failures
          // are logged and shown as the viewer's printFailed message, while ThreadDeath is
          // rethrown.
          printerJob.print();
        } catch (PrinterAbortException e) {
        } catch (ThreadDeath e) {
          throw e;
        } catch (Exception ex2) {
          ex = ex2;
        } catch (Error ex2) {
          ex = ex2;
        }
        if (ex != null) {
          System.err.println("Problem: " + ex);
          ex.printStackTrace();
          viewer.showError(options.printFailed);
        }
      }
      listener.onItemDeselected(this);
    }

    protected void configurePage(PageFormat format, PageItem page) {
      format.setOrientation(PageFormat.PORTRAIT);
      Paper paper = new Paper();
      // Sizes are divided by 20 and swapped so the paper is never wider than tall; raw 15840 by
      // 12240 gives 792 by 612, stored as 612 by 792.
      int w = page.getRawWidth() / 20, h = page.getRawHeight() / 20;
      if (w > h) {
        int hh = w;
        w = h;
        h = hh;
      }
      paper.setSize(w, h);
      paper.setImageableArea(0, 0, w, h);
      format.setPaper(paper);
      format.setOrientation(page.isPrinterReady() ? PageFormat.PORTRAIT
          : PageFormat.LANDSCAPE);
    }

    /**
     * Load the given page.
     * 
     * @param page
     *          is the page to load.
     * @return The content for the page.
     */
    protected PageItem loadPage(int page, int[] offset, int[] limit) {
      PageItem item = context.openPageWithPath(this, page, offset, limit);
      if (item == null)
        return item;
      // offset and limit are one-element out-parameters filled by openPageWithPath; offset becomes
      // the controls' current page only when limit comes back zero.
      if (limit[0] == 0)
        controls.setCurrentPage(offset[0]);
      return item;
    }

    public int getNumberOfPages() {
      // -1 equals Pageable.UNKNOWN_NUMBER_OF_PAGES, so the job keeps asking for pages until print
      // returns NO_SUCH_PAGE.
      return -1;
    }

    public PageFormat getPageFormat(int pageIndex) {
      int[] offset = new int[1], limit = new int[1];
      // The single pageFormat is reconfigured in place, so a page that fails to load reuses the
      // previous format.
      PageItem page = loadPage(pageIndex + 1, offset, limit);
      if (page != null)
        configurePage(pageFormat, page);
      return pageFormat;
    }

    public Printable getPrintable(int pageIndex) {
      return this;
    }

    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
      int page = pi + 1;
      int[] offset = new int[1], limit = new int[1];
      PageItem content = loadPage(page, offset, limit);
      if (content == null)
        return NO_SUCH_PAGE;
      // The flag is checked only after a page loads, so a cancel takes effect at the next page
      // printed.
      if (aborted) {
        ((PrinterGraphics) g).getPrinterJob().cancel();
        throw new PrinterAbortException();
      }
      int shift = PlatformSupport.isNotSymantecJava() ? 225 : 0;
      try {
        content.drawSection(g, -shift, -shift, limit[0],
            controls.getPrintComponent());
        g.dispose();
      } catch (ThreadDeath e) {
        throw e;
      } catch (Exception ex2) {
        System.err.println("Exception: " + ex2);
        ex2.printStackTrace();
      } catch (Error ex2) {
        System.err.println("Error: " + ex2);
        ex2.printStackTrace();
      }
      // Drawing failures are only logged, so the page still counts as printed and the job goes on.
      return PAGE_EXISTS;
    }

    public void accept(ViewEvent e) {
    }

    /**
     * Request that printing be canceled. The printer job is canceled when the
     * next page is printed.
     */
    public synchronized void cancel2() {
      aborted = true;
    }

  }
}
