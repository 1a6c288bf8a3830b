package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/**
 * Displays a single report page.  Supports scrolling, zooming, drill-down,
 * printing, and text and record searches.
 */
public class PagePanel extends ScrollablePanel
                       implements PageView, RecordObserver
{
    protected AlbumView albumView;
    protected CommandQueue commandQueue;
    protected ReportDocument document;
    protected ReportViewer applet;
    protected PageStatus pageStatus;
    protected ReportPage curPage, delayedPage;
    protected int curPageN;    // may be less than nextPageN if rest of doc not finished yet
    protected int nextPageN;   // may be greater than number of pages in a finished doc
    protected boolean loadingPage;
    protected boolean canDrillDown, enableHyperlink;
    protected int zoomFactor;
    protected Rectangle curHighlight;
    protected boolean scrollToHighlight;
    protected String lastSearchString;
    protected int lastSearchStringInstanceN;
    protected String lastSearchFormula;
    protected int lastSearchFormulaSectionN;
    protected Image offScreenImage;
    
    protected static final int extraMargin = 10;  // number of empty pixels at each edge of page
    
    
    /**
     * Creates a page panel.
     *
     * @param  canDrillDown      true if drill-down on charts, maps, group
     *                           heads and subreports is allowed
     * @param  enableHyperlink   true if hyperlinks are to be enabled
     * @param  zoomFactor        initial zoom factor (percent; see Twip)
     */
    public PagePanel(boolean canDrillDown, boolean enableHyperlink,
                     int zoomFactor)
    {
        this.canDrillDown = canDrillDown;
        this.enableHyperlink = enableHyperlink;
        this.zoomFactor = zoomFactor;
        if (!Environment.isAWT10x()) registerAWT11Listeners();
    }


    /**
     * Registers AWT 1.1 event listeners for this object.
     */
    protected void registerAWT11Listeners() {
        new RegisterPPListeners();
    }


    /**
     * Sets the album view that handles drill-down requests.
     *
     * @param  albumView   albumView
     */
    public void setAlbumView(AlbumView albumView) {
        this.albumView = albumView;
    }


    /**
     * Sets the command queue.
     *
     * @param  commandQueue   command queue
     */
    public void setCommandQueue(CommandQueue commandQueue) {
        this.commandQueue = commandQueue;
    }


    /**
     * Supplies the command queue used by this object.
     *
     * @return  command queue
     */
    public CommandQueue getCommandQueue() {
        return commandQueue;
    }


    /**
     * Supplies the object by means of which status changes about the page
     * can be shown to the user, such as page changes, group tree presence
     * and the document's zoom factor.
     *
     * @param  pageStatus   page status
     */
    public void setPageStatus(PageStatus pageStatus) {
        this.pageStatus = pageStatus;
    }


    /**
     * Sets the report document to be displayed.
     *
     * @param  document   report document
     */
    public void setDocument(ReportDocument document) {
        this.document = document;
        applet = ReportViewer.getApplet(this);
        curHighlight = null;
        lastSearchStringInstanceN = 0;
        lastSearchFormulaSectionN = 0;
        // Clears the page so paint() shows the busy message instead of the old document's page.
        curPage = null;     // to force display of busy message in paint()
        curPageN = 0;
        nextPageN = 0;
        if (pageStatus != null) pageStatus.pageChanged();
        if (this.document == null) repaint();
        else {
            // Marks the load so paint() can show the loading message while showFirstPage() runs.
            loadingPage = true;
            showFirstPage();
            loadingPage = false;
        }
    }


    /**
     * Called when the object gets resized.  The offscreen image (if any)
     * is no longer valid as it no longer matches the size of the window.
     *
     * @param  x       object's x-position
     * @param  y       object's y-position
     * @param  width   object's new width
     * @param  height  object's new height
     */
    public void reshape(int x, int y, int width, int height) {
        super.reshape(x, y, width, height);
        // The buffer is rebuilt at the new size on the next update().
        offScreenImage = null;
    }


    /**
     * Called when the object gets resized.  The offscreen image (if any)
     * is no longer valid as it no longer matches the size of the window.
     *
     * @param  newSize   object's new size
     */
    public void resize(Dimension newSize) {
        super.resize(newSize);
        offScreenImage = null;
    }


    /**
     * Called when the object gets resized.  The offscreen image (if any)
     * is no longer valid as it no longer matches the size of the window.
     *
     * @param  width    object's new width
     * @param  height   object's new height
     */
    public void resize(int width, int height) {
        super.resize(width, height);
        offScreenImage = null;
    }


    /**
     * Redisplays the object, possibly changing scrollbar ranges (paint() does
     * this if needed).  Unlike the default Container.update(), this
     * uses double-buffering, and actually paints the offscreen buffer.
     *
     * @param  graphics   graphics context
     */
    public void update(Graphics graphics) {
        setScrollRange();

        // work with an offscreen Image
        Throwable thrownException = null;
        try {

            // make sure we have an offscreen buffer
            if (offScreenImage == null && size().width > 0 && size().height > 0)
                offScreenImage = createImage(size().width, size().height);

            // draw to the offscreen buffer
            if (offScreenImage != null) {
                Graphics offScreenGraphics = offScreenImage.getGraphics();
                offScreenGraphics.setColor(getBackground());
                offScreenGraphics.fillRect(0, 0, size().width, size().height);
                paint(offScreenGraphics);
                offScreenGraphics.dispose();

                // now draw to the screen
                graphics.drawImage(offScreenImage, 0, 0, this);
            }

        } catch (ThreadDeath td)       { throw td; }
          catch (Error    serious)     { thrownException = serious; }
          catch (Exception important)  { thrownException = important; }
        if (thrownException != null) {
            System.err.println("Couldn't update page panel: " + thrownException);
            thrownException.printStackTrace();
        }
    }


    /**
     * Redraws the panel, possibly adjusting scrollbar ranges as needed.
     *
     * @param  graphics   graphics context
     */
    public void paint(Graphics graphics) {

        // user-visible "please wait" message displays only at start, not refresh
        if (curPage == null) {
            // The loading message appears only while setDocument() is loading the first page, not
            // during later refreshes.
            if (loadingPage && applet != null) {
                ViewerStrings viewerStrings = applet.getViewerStrings();
                graphics.setColor(Color.white);
                graphics.setFont(new Font("Dialog", Font.ITALIC, 10));
                graphics.drawString(viewerStrings.loading, 5, 15);
            }
            return;
        }

        // page size not known yet
        if (curPage.getPageSize() == null) return;

        // Ensure that scrollbar ranges match this page.
        setScrollRange();

        // Scroll to the highlight area only once, right after it was set, so
        // the user can still scroll freely within the page afterwards.
        if (curHighlight != null && scrollToHighlight) scrollTo(curHighlight);

        // Adjust for user scrolling.
        translate(graphics);

        curPage.draw(graphics, extraMargin, extraMargin, this,  // page position
                     new Rectangle(       // visible area
                                   -origin.x,
                                   -origin.y,
                                   size().width,
                                   size().height));

        // Draw page highlight, if it exists (eg. search results)
        if (curHighlight != null) {
            scrollToHighlight = false;
            graphics.setColor(Color.red);
            graphics.drawRect(curHighlight.x,
                              curHighlight.y,
                              curHighlight.width,
                              curHighlight.height);
        }
    }


    /**
     * Resets the sizes and increment values of both the vertical and
     * horizontal Scrollbar in this scrollable container.  OVERRIDE: Ensure
     * that the scroll range values get updated.
     */
    public void updateScrollbars() {

        // recompute the zoom factor, which may depend on the window size
        setZoomFactor(zoomFactor);

        // In the fit-width (-2) and fit-page (-1) modes, set the scroll
        // range directly when it doesn't match the page.
        if ((zoomFactor == ReportViewer.zoomToPageWidth ||
             zoomFactor == ReportViewer.zoomToWholePage) && curPage != null)
        {
            Dimension pageSize = curPage.getPageSize();
            // The range is the page plus extraMargin on both sides, e.g. a 600x800 page needs
            // 620x820.
            if (pageSize != null &&
                (scrollRange.width  != extraMargin + pageSize.width + extraMargin ||
                 scrollRange.height != extraMargin + pageSize.height + extraMargin))
            {
                setScrollRange(extraMargin + pageSize.width + extraMargin,
                               extraMargin + pageSize.height + extraMargin);
                // Skips the default update once the range has been set directly, so the two don't
                // compete.
                return;
            }
        }

        // otherwise use the default updateScrollbars() method
        super.updateScrollbars();
    }


    /**
     * If needed, sets the size of the scrollbar range to match the current
     * page.
     */
    public void setScrollRange() {
        if (curPage == null) return;
        Dimension pageSize = curPage.getPageSize();
        if (pageSize == null) return;
        setScrollRange(extraMargin + pageSize.width + extraMargin,
                       extraMargin + pageSize.height + extraMargin);
    }


    /**
     * Shows the tooltip of the area under the mouse and sets the cursor for
     * drill-down and hyperlink areas.
     *
     * @param  ignored      event
     * @param  x            current x-coordinate of mouse pointer
     * @param  y            current y-coordinate of mouse pointer
     *
     * @return  true if handled
     */
    public boolean mouseMove(Event ignored, int x, int y) {
        if (applet == null) return true;
        ViewerStrings ignoredString = applet.getViewerStrings();
        x = xToDocX(x);
        y = yToDocY(y);

        // update tip text in tip area
        String tipText = null;
        if (curPage != null) tipText = curPage.findTooltip(x, y);
        // An empty string clears the tip when nothing is under the mouse.
        applet.showTip(tipText == null? "": tipText);

        // update cursor based on what is under the mouse
        int cursorType = Frame.DEFAULT_CURSOR;
        if (curPage != null) {

            // drill-down areas (group, chart, map, subreport)
            int drillDownType = curPage.getDrillDownType(x, y);    // in doc coords
            // Types 1, 3, 4 and 5 show the crosshair only when drill-down is allowed and an album
            // view takes the request; type 6 shows the hand even with hyperlinks disabled.
            if (canDrillDown && albumView != null &&
                (drillDownType == ReportPage.canDrillDownOnGroup ||
                 drillDownType == ReportPage.canDrillDownOnChart ||
                 drillDownType == ReportPage.canDrillDownOnMap ||
                 drillDownType == ReportPage.canDrillDownOnSubreport))
            {
                cursorType = Frame.CROSSHAIR_CURSOR;
            }

            // hyperlinks and subreport links
            if (enableHyperlink && curPage.hasHyperlink(x, y) ||
                drillDownType == ReportPage.canDrillDownOnOOPSubreport)
            {
                cursorType = Frame.HAND_CURSOR;
            }
        }

        // update cursor
        FrameUtil.setCursor(this, cursorType);
        return true;
    }


    /**
     * A single click opens a subreport link or hyperlink; a double click on
     * a drill-down area passes the drill-down request to the album view.
     *
     * @param  event        event
     * @param  x            current x-coordinate of mouse pointer
     * @param  y            current y-coordinate of mouse pointer
     *
     * @return  true if handled
     */
    public boolean mouseDown(Event event, int x, int y) {
        if (applet == null) return true;

        if (curPage != null) {
            int docX = xToDocX(x);
            int docY = yToDocY(y);

            // process hyperlink
            if (event.clickCount == 1) {

                // first see if it's a subreport link
                if (curPage.getDrillDownType(docX, docY) == ReportPage.canDrillDownOnOOPSubreport && albumView != null)
                {
                    SubReportId subreportId =
                        curPage.findSubreportId(docX, docY);
                    if (subreportId != null) {
                        albumView.drillDownOnSubreport(subreportId);
                        return true;
                    }
                }

                // otherwise check for a hyperlink string
                if (enableHyperlink) {
                    String urlString = curPage.getHyperlinkText(docX, docY);
                    if (urlString != null && urlString.length() > 0) {
                        try {
                            URL url = new URL(urlString);
                            applet.hyperlinkClicked(url);
                            // mailto links open in the current target; all other links go to a new
                            // window.
                            if (urlString.startsWith("mailto:"))
                                applet.showDocument(url);
                            else applet.showDocument(url, "_blank");
                        } catch (MalformedURLException e) {
                            applet.showMessage(applet.getViewerStrings().invalidURL);
                        }
                    }
                }
            }

            // process drill-down
            if (event.clickCount == 2 && canDrillDown && albumView != null) {
                int drillDownType = curPage.getDrillDownType(docX, docY); // in doc coords
                // Types 1 and 2 drill down on a group; only 1 also changes the cursor in
                // mouseMove().
                if (drillDownType == ReportPage.canDrillDownOnGroup ||
                    drillDownType == ReportPage.canDrillDownOnGroupBackground)
                {
                    ReportGroup g = curPage.findDrillDownGroup(docX, docY);
                    if (g != null) {
                        albumView.drillDown(g);
                        return true;
                    }
                } else if (drillDownType == ReportPage.canDrillDownOnChart) {
                    // Chart and map drill-down take twip positions relative to the page margins,
                    // not the panel.
                    Insets margins = curPage.getPageMargins();
                    albumView.drillDownOnChart(curPageN,
                                               Twip.fromNPixels(null, docX - margins.left),
                                               Twip.fromNPixels(null, docY - margins.top));
                    return true;
                } else if (drillDownType == ReportPage.canDrillDownOnMap) {
                    Insets margins = curPage.getPageMargins();
                    albumView.drillDownOnMap(curPageN,
                                             Twip.fromNPixels(null, docX - margins.left),
                                             Twip.fromNPixels(null, docY - margins.top));
                    return true;
                } else if (drillDownType == ReportPage.canDrillDownOnSubreport) {
                    SubReportId subreportId =
                        curPage.findSubreportId(docX, docY);
                    if (subreportId != null) {
                        albumView.drillDownOnSubreport(subreportId);
                        return true;
                    }
                }
            }
        }

        // Under AWT 1.1 the event is reported unhandled rather than passed to the superclass.
        return Environment.isAWT10x() && super.mouseDown(event, x, y);
    }


    /**
     * Makes the given page current.
     */
    private boolean getPage(int pageN) {
        return getPage(pageN, true, true, false);
    }


    /**
     * Makes the given page current, clamping the page number to the
     * document's page range.
     */
    private boolean getPage(int pageN, boolean complete,
                            boolean fully, boolean approx)
    {

        // make sure page doesn't exceed LastPageN at all
        if (pageN < 1) pageN = 1;
        else if (document.isLastPageNKnown() && pageN > document.getLastPageN())
            pageN = document.getLastPageN();

        // Records the requested page before the lookup, so refresh(), reset() and
        // setSelectionFormula() can return to it even when the lookup fails and curPageN stays
        // unchanged.
        nextPageN = pageN;
        return getPage(document.findPage(this, pageN, complete, fully, approx));
    }


    /**
     * Makes the page containing the given group current.
     *
     * @param  targetGroup   target group to look for
     *
     * @return  success
     */
    private boolean getPage(ReportGroup targetGroup) {
        return getPage(document.findPage(this, targetGroup));
    }


    /**
     * Makes the page containing the given text current, searching from the
     * given page on.
     */
    private boolean getPage(String target, int startPageN) {
        return getPage(document.findPage(this, target, startPageN));
    }


    /**
     * Makes the last page of the document current.
     *
     * @return  success
     */
    private boolean getLastPage() {
        return getPage(document.findLastPage(this));
    }


    /**
     * Used by getXXXPage() helper routines to finish these routines.
     */
    private boolean getPage(ReportPage page) {
        if (page == null) return false;

        // If we (successfully) request a new page, assume any current search
        // highlight should be reset.
        if (curPageN != page.getPageN()) {
            curHighlight = null;
            lastSearchStringInstanceN = 0;
            lastSearchFormulaSectionN = 0;
        }

        // a page with placeholders may already have a more complete version
        delayedPage = null;
        if (page.hasPlaceholders()) {
            // Looks for a fuller copy of a page that still has placeholders; if it already has
            // content it replaces the placeholder page, otherwise it stays in delayedPage so
            // recordUpdate() can reload once its records arrive.
            delayedPage = document.findPage(this, page.getPageN(),
                                            false, page.isMissingPageCount(),
                                            false, false);
        }
        if (delayedPage != null && delayedPage.hasContent()) {
            page = delayedPage;
            delayedPage = null;
        }
        curPage = page;
        curPageN = curPage.getPageN();
        nextPageN = curPageN;

        // update report group tree panel presence
        if (pageStatus != null)
            pageStatus.updateReportHasGroupTree(document.getHasGroupTree(curPageN));

        // apply the document's zoom option once
        if (!document.isDocumentOptionApplied()) {
            if (pageStatus != null)
                pageStatus.updateZoomFactor(document.getZoomFactor());
            document.documentOptionApplied(true);
        }

        if (pageStatus != null) pageStatus.pageChanged();
        return true;
    }


    /**
     * Used by refresh() and setSelectionFormula() to show the refreshed page.
     */
    private boolean refresh(ReportPage freshPage) {
        curHighlight = null;
        lastSearchStringInstanceN = 0;
        lastSearchFormulaSectionN = 0;

        // no page available: clear the display
        if (freshPage == null) {
            curPage = null;
            curPageN = 0;
            nextPageN = 0;
            if (pageStatus != null) pageStatus.pageChanged();

        } else getPage(freshPage);

        repaint();
        return (freshPage != null);
    }


    // conversions between panel and document coordinates
    protected int xToDocX(int x) { return x - origin.x - extraMargin; }
    protected int yToDocY(int y) { return y - origin.y - extraMargin; }
    protected int docXToX(int x) { return x + origin.x + extraMargin; }
    protected int docYToY(int y) { return y + origin.y + extraMargin; }


    /**
     * Supplies the screen component to be added to the report frame.
     *
     * @return  screen component to add to report frame
     */
    public Component getComponent() { return this; }


    /**
     * Supplies an identifer for the subreport of the current page; never null.
     *
     * @return  subreport tab id, or an empty string
     */
    public String getViewId() {
        // The id comes from the document for the current page number, with an empty string when
        // that page has no subreport.
        SubReportId subreportId = document.getSubreportId(curPageN);
        return (subreportId == null? "": subreportId.getTabId());
    }


    /**
     * Supplies the current page zoom setting.
     *
     * @return  current page zoom setting
     */
    public int getZoomFactor() { return zoomFactor; }


    /**
     * Changes the current zoom factor.
     *
     * @param  percent   zoom percent, or -2 to fit the page width, or -1 to
     *                   fit the whole page
     */
    public void setZoomFactor(int percent) {
        zoomFactor = percent;

        // compute zoom factor that will match window size
        if (zoomFactor == ReportViewer.zoomToPageWidth ||
            zoomFactor == ReportViewer.zoomToWholePage)
        {
            if (curPage == null) return;
            Dimension pageSize = curPage.getPageSizeInTwips();
            if (pageSize == null) return;
            int windowWidth, windowHeight;

            // fit the page width
            if (zoomFactor == ReportViewer.zoomToPageWidth) {
                // Fit-width subtracts the vertical scrollbar's width when it is hidden, since it
                // will appear once the page is taller than the window.
                windowWidth = size().width - hiddenScrollbarSize(vScrollbar);
                percent = Twip.calcZoomFactor(null, pageSize.width,
                                              windowWidth - extraMargin * 2);
            }

            // fit the whole page
            else {
                // Fit-page adds back visible scrollbar widths, since a whole fitted page needs no
                // scrollbars; the smaller of the width and height factors wins so both sides fit.
                windowWidth = size().width + visibleScrollbarSize(vScrollbar);
                percent = Twip.calcZoomFactor(null, pageSize.width,
                                              windowWidth - extraMargin * 2);
                windowHeight = size().height + visibleScrollbarSize(hScrollbar);
                int factor = Twip.calcZoomFactor(null, pageSize.height,
                                                 windowHeight - extraMargin * 2);
                if (percent > factor) percent = factor;
            }
        }

        // only update the current page if change was made
        if (percent != Twip.getZoomFactor(null)) {
            Twip.setZoomFactor(null, percent);
            curHighlight = null;
            repaint();
        }
    }


    /**
     * Supplies the page number of the currently displayed page.  This is 1-based.
     *
     * @return  page number
     */
    public int getCurPageN() { return curPageN; }


    /**
     * Forces the first page of the document to be displayed to the user.
     */
    public void showFirstPage() {
        getPage(1);
        repaint();
    }


    /**
     * Jumps to the last page of the report.
     */
    public void showLastPage() {
        getLastPage();
        repaint();
    }


    /**
     * Jumps to the previous page in the report.
     */
    public void showPrevPage() {
        if (curPageN > 1) {
            getPage(curPageN - 1);
            repaint();
        }
    }


    /**
     * Jumps to the next page in the report.
     */
    public void showNextPage() {
        if (getPage(curPageN + 1)) repaint();
    }


    /**
     * Jumps to an arbitrary page in the report.
     *
     * @param pageN  new page number (1-based)
     */
    public void showPage(int pageN) {
        if (getPage(pageN)) repaint();
    }


    /**
     * Displays the specified section on the specified page within the current
     * document, and scrolls the section into view within the page.
     *
     * @param  pageN           page number
     * @param  sectionN        section number within that page
     * @param  allowUnfinished passed on as the last page lookup flag
     *
     * @return  true if section was found
     */
    public boolean showSectionOnPage(int pageN, int sectionN,
                                     boolean allowUnfinished)
    {
        boolean success = false;
        // A partial page lookup is enough here; the section is highlighted only if the page shown
        // is finished and is the one asked for, since the clamp or lookup may have landed on
        // another page.
        if (getPage(pageN, false, true, allowUnfinished)) {
            if (curPage != null && curPage.isFinished() &&
                curPage.getPageN() == pageN)
            {
                curHighlight = curPage.findSection(sectionN);
                if (curHighlight != null) {
                    // Widens the section's rectangle by one pixel on each side and moves it by the
                    // page margin, so the red frame is drawn just outside the content in panel
                    // coordinates; a 100x20 section at (30,40) becomes 102x22 at (39,49).
                    curHighlight = new Rectangle(extraMargin + curHighlight.x - 1,
                                                 extraMargin + curHighlight.y - 1,
                                                 curHighlight.width + 2,
                                                 curHighlight.height + 2);
                    scrollToHighlight = true;
                    success = true;
                }
            }
            repaint();
        }
        return success;
    }


    /**
     * Called when the user has selected a group in the group tree to find.
     *
     * @param  targetGroup   target group to look for
     */
    public void showGroup(ReportGroup targetGroup) {
        if (applet == null) return;
        ViewerStrings viewerStrings = applet.getViewerStrings();
        if (curPage == null) return;

        if (getPage(targetGroup)) {
            curHighlight = curPage.findGroup(targetGroup, false);
            if (curHighlight != null) {
                curHighlight = new Rectangle(extraMargin + curHighlight.x - 1,
                                             extraMargin + curHighlight.y - 1,
                                             curHighlight.width + 2,
                                             curHighlight.height + 2);
                scrollToHighlight = true;
            }
            repaint();
        } else applet.showNormalMessage(viewerStrings.groupNotFound);
    }


    /**
     * Called when the user requests a text search of the report.  Highlights
     * the next occurrence of the text and scrolls it into view.
     *
     * @param  searchString   text to search for within the report
     */
    public void showTextSearch(String searchString) {
        lastSearchFormula = null;
        lastSearchFormulaSectionN = 0;
        if (applet == null) return;
        ViewerStrings viewerStrings = applet.getViewerStrings();
        if (curPage == null) return;

        // A new search string restarts at its first instance on the current page; repeating the
        // same string goes on to the next instance.
        if (lastSearchString == null || !lastSearchString.equals(searchString))
            lastSearchStringInstanceN = 0;
        lastSearchString = searchString;
        curHighlight = curPage.findString(searchString, lastSearchStringInstanceN);
        // With no further instance on this page, the search moves to following pages and takes the
        // first instance on the page found; if none is found, the current page stays.
        if (curHighlight == null) {
            lastSearchStringInstanceN = 0;
            if (getPage(searchString, curPageN + 1))
                curHighlight = curPage.findString(searchString, 0);
        }

        if (curHighlight == null)
            applet.showNormalMessage(viewerStrings.textNotFound);
        else {
            // Counts the instance just shown so the next call with the same string finds the one
            // after it.
            lastSearchStringInstanceN++;
            curHighlight = new Rectangle(extraMargin + curHighlight.x - 1,
                                         extraMargin + curHighlight.y - 1,
                                         curHighlight.width + 2,
                                         curHighlight.height + 2);
            scrollToHighlight = true;
            repaint();
        }
    }


    /**
     * Called when the user requests a record search of the report via a
     * formula they've entered.
     *
     * @param  searchFormula   formula string to evaluate
     */
    public void showRecordSearch(String searchFormula) {
        lastSearchString = null;
        lastSearchStringInstanceN = 0;
        if (curPage == null) return;

        if (lastSearchFormula == null || !lastSearchFormula.equals(searchFormula))
            lastSearchFormulaSectionN = 0; // start at beginning if formula changes
        lastSearchFormula = searchFormula;
        // One-element array so findPage can hand back the section number where the formula
        // matched.
        int[] sectionN = new int[1];
        sectionN[0] = lastSearchFormulaSectionN;
        curHighlight = null;
        if (getPage(document.findPage(this, searchFormula, curPageN, sectionN)))
            curHighlight = curPage.findSection(sectionN[0]);
        if (curHighlight != null) {
            // The next search with the same formula starts after the section just found.
            lastSearchFormulaSectionN = sectionN[0] + 1;
            curHighlight = new Rectangle(extraMargin + curHighlight.x - 1,
                                         extraMargin + curHighlight.y - 1,
                                         curHighlight.width + 2,
                                         curHighlight.height + 2);
            scrollToHighlight = true;
            repaint();
        }
    }


    /**
     * Determines the string our equivalent of Find Next should find next
     *
     * @return  -last search string if any
     */
    public String getLastSearchString() { return lastSearchString; }


    /**
     * Determines the formula our equivalent of Find Next should find next.
     *
     * @return  -current find next formula, or null if none exists
     */
    public String getLastSearchFormula() { return lastSearchFormula; }


    /**
     * Sends the report to the printer.
     */
    public void printReport() {
        if (curPage == null)                return;
        if (!Environment.canPrint())               return;
        if (Environment.hasJava2D()) printReport12();
        else                         printReport11();
        repaint();
    }


    /**
     * Sends the report to the printer using the AWT 1.1 PrintJob.
     */
    protected void printReport11() {
        if (applet == null) return;
        ViewerStrings viewerStrings = applet.getViewerStrings();

        // request print permission from Netscape and Microsoft VMs via
        // reflection
        if (System.getProperty("java.vendor").equals("Netscape Communications Corporation")) {
            try {
                Class privilegeManager =
                    Class.forName("netscape.security.PrivilegeManager");
                Class[] oneString = { String.class };
                Method enablePrivilege = privilegeManager.getMethod("enablePrivilege", oneString);
                Object[] aString = { "UniversalPrintJobAccess" };
                enablePrivilege.invoke(null, aString);
            } catch (ThreadDeath td)       { throw td; }
              catch (Exception ignored1)  { return; }
              catch (Error ignored2)      { return; }
        }
        if (System.getProperty("java.vendor").equals("Microsoft Corp.")) {
            try {
                Class permissionID = Class.forName("com.ms.security.PermissionID");
                Field printing = permissionID.getField("PRINTING");
                Class policyEngine = Class.forName("com.ms.security.PolicyEngine");
                Class[] onePermissionID = { permissionID };
                Method assertPermission = policyEngine.getMethod("assertPermission", onePermissionID);
                Object[] aPermissionID = { printing.get(null) };
                assertPermission.invoke(null, aPermissionID);
            } catch (ThreadDeath td)       { throw td; }
              catch (Exception ignored1)  { return; }
              catch (Error ignored2)      { return; }
        }

        // create the PrintJob object we'll be writing to
        PrintJob printJob = null;
        Throwable thrownException = null;
        Properties printOptions = new Properties();
        try {
            printJob = getToolkit().getPrintJob(FrameUtil.getFrame(this),
                                                viewerStrings.appletName,
                                                printOptions);

        } catch (ThreadDeath td)       { throw td; }
          catch (Error    serious)     { thrownException = serious; }
          catch (Exception important)  { thrownException = important; }
        if (thrownException != null) {
            System.err.println("Problem: " + thrownException);
            thrownException.printStackTrace();
            applet.showNormalMessage(viewerStrings.cannotPrint);
        }
        if (printJob == null) return;

        // Printing is shifted up and left by this many units on each edge when the margin option
        // is on, otherwise the page is drawn at the paper origin.
        int margin = Environment.printIncludeMargin()? 225: 0;

        int partCount, partN;
        // Walks from page 1 until a page says it is last, printing every part of each page as its
        // own sheet; a failed lookup also stops the loop.
        int pageN = 1;      // start with first page and stop at last
        do {
            // Each printed page becomes curPage, so repaint() in printReport() shows the last page
            // printed.
            if (!getPage(pageN, false, false, true))
                break;      // no such page
            partCount = curPage.getNParts();

            for (partN = 0; partN < partCount; ++partN) {
                try {
                    Graphics printGraphics = printJob.getGraphics();
                    // A null graphics ends this page's parts, but the loop still goes on to the
                    // next page.
                    if (printGraphics == null) break;   // skip the remaining parts of this page
                    curPage.print(printGraphics, -margin, -margin, partN, this);
                    printGraphics.dispose();
                }
                catch (ThreadDeath td)       { throw td; }
                catch (Exception important)  { System.err.println("Exception: " + important);   important.printStackTrace(); }
                catch (Error    serious)     { System.err.println("Error: " + serious);         serious.printStackTrace(); }
            }

            ++pageN;
        } while (!curPage.isLastPage());
        printJob.end();
    }


    /**
     * Sends the report to the printer using a ReportPrinter.
     */
    protected void printReport12() {
        new ReportPrinter(this, document).print();
    }


    // ------------------------ attribute set/get  -----------------------


    /**
     * Set whether drill-down is permitted.
     *
     * @param  canDrillDown   true if drill-down is to be permitted
     */
    public void setCanDrillDown(boolean canDrillDown) {
        this.canDrillDown = canDrillDown;
    }


    /**
     * Set whether explicit hyperlinks are to be handled (opened on the Web).
     *
     * @param  enableHyperlink  true if hyperlinks are enabled
     */
    public void setEnableHyperlink(boolean enableHyperlink) {
        this.enableHyperlink = enableHyperlink;
    }


    // ---------------------------------  Selection  -----------------------------------


    /**
     * Applies new selection formulas to the document and, if the document
     * changed, shows the resulting page.
     *
     * @param  selection   selection formulas
     *
     * @return  false if no page could be shown after the change, else true
     */
    public boolean setSelectionFormula(String[] selection) {
        if (document == null) return true;
        if (document.setSelectionFormula(selection))
            return refresh(document.findPage(this, nextPageN));
        return true;
    }


    /**
     * Refreshes the report document and updates the screen display,
     * trying to keep the current page.
     *
     * @return  true if a page could be shown
     */
    public boolean refresh() {
        // Tries to show the page last asked for, which can differ from the one shown.
        return refresh(document.refresh(this, nextPageN));
    }


    /**
     * Resets the document and reloads the current page.
     */
    public void reset() {
        document.reset();
        curHighlight = null;
        lastSearchStringInstanceN = 0;
        lastSearchFormulaSectionN = 0;
        // Reloads the requested page after the reset; getPage(ReportPage) keeps the cleared search
        // state only if the page number is the same.
        getPage(nextPageN);
        repaint();
    }


    /**
     * Prepares the viewer to be discarded, eg. closed.
     */
    public void shutDown() {
        if (document != null) document.shutDown();
        curPage = null;
        curPageN = 0;
        nextPageN = 0;
        // Tells the status the page is gone so it stops showing the old number.
        if (pageStatus != null) pageStatus.pageChanged();
        repaint();
    }


    /**
     * Called when a page's records have been updated.  Reloads the page if
     * it is the delayed page, otherwise reports a page change.
     *
     * @param  source   the updated page
     */
    public void recordUpdate(RecordConsumer source) {
        ReportPage page = (ReportPage)source;
        // Only the delayed page is reloaded: it is the placeholder page's fuller version that
        // getPage(ReportPage) kept waiting for, and reloading passes on its current placeholder
        // and page-count state as the lookup flags.
        if (page == delayedPage) getPage(page.getPageN(),
                                         page.hasPlaceholders(),
                                         page.isMissingPageCount(),
                                         false);
        else if (pageStatus != null) pageStatus.pageChanged();
        repaint();
    }


    /**
     * Registers AWT 1.1 event listeners for this object.
     */
    class RegisterPPListeners {
        public RegisterPPListeners() {

            // forward mouse presses to the AWT 1.0 style mouseDown() handler
            addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent mouseEvent) {
                    // Builds an AWT 1.0 event carrying the click count, which mouseDown() uses to
                    // tell single clicks from double clicks.
                    Event event = new Event(mouseEvent.getComponent(), 0,
                                            Event.MOUSE_DOWN,
                                            mouseEvent.getX(),
                                            mouseEvent.getY(),
                                            0, mouseEvent.getModifiers());
                    event.clickCount = mouseEvent.getClickCount();
                    mouseDown(event, mouseEvent.getX(), mouseEvent.getY());
                }
            });

            // forward mouse motion to the AWT 1.0 style mouseMove() handler
            addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent mouseEvent) {
                    // mouseMove() ignores the event argument, so null is passed.
                    mouseMove(null, mouseEvent.getX(), mouseEvent.getY());
                }
            });
        }
    }
}
